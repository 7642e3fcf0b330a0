package com.heytap.store.base.core.lazy

/** A page that loads its data only when it first shows. */
interface ILazyLoad {
    fun lazyLoadData()
}
