package androidx.databinding;

/**
 * The mapper the data-binding compiler generates for the app, which DataBindingUtil loads by this
 * name: it hands layouts to the app's mapper, which brings in the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mivotec.android.weathernchat.DataBinderMapperImpl());
  }
}
