package androidx.databinding;

/**
 * The root mapper that the data-binding compiler generates into every app (no compiler runs here):
 * {@code DataBindingUtil} creates it and it registers the app's mapper, which brings its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zentanex.social.DataBinderMapperImpl());
    }
}
