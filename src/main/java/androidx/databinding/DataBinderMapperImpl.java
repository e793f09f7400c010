package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name, written as the data-binding compiler writes it for the app: it
 * hands on to the app module's mapper, which collects the other modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mivotec.android.weathernchat.DataBinderMapperImpl());
  }
}
