/*
 * The mapper that the data-binding build step generates for an app: it merges the app's own
 * mapper (and through it, the mappers it depends on). Written by hand here, as the build has no
 * data-binding compiler.
 */
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evlenor.propertybi.DataBinderMapperImpl());
    }
}
