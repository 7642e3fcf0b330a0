package com.ixlalor.store.base.component.basicservice

/** The search button of the basic services was tapped. */
interface OnSearchListener {
    fun onSearchListener()
}
