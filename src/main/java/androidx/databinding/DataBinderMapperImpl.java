package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates (written by the data-binding compiler in a Gradle build):
 * hands on to the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.symelix.achmea.DataBinderMapperImpl());
    }
}
