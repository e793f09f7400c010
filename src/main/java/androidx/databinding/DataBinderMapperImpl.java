package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it joins the modules' mappers, which name the
 * data-binding layouts and their binding classes.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mivotec.android.moduleuser.DataBinderMapperImpl());
    }
}
