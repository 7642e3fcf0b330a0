package com.heytap.store.base.core.lazy

/** A fragment whose LazyHelper the base fragment drives. */
interface ILazyHandler {
    fun getLazyHelper(): LazyHelper
}
