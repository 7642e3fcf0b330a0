package com.heytap.store.base.core.lazy

/** Calls lazyLoadData once, the first time the page shows. */
class LazyHelper(private val lazyLoad: ILazyLoad) {
    private var loaded = false

    fun onVisible() {
        if (!loaded) {
            loaded = true
            lazyLoad.lazyLoadData()
        }
    }
}
