// Stand-in for the AndroidX data-binding runtime, which no registry here serves.
package androidx.databinding;

/**
 * The app's mapper. The search module's mapper names every other module's mapper in its
 * collectDependencies, so adding it reaches them all.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.rennovia.mall.search.DataBinderMapperImpl());
    }
}
