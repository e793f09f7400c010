package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: the app module's mapper, which collects the other
 * modules' mappers; they name the data-binding layouts and their binding classes.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mivotec.android.weathernchat.DataBinderMapperImpl());
    }
}
