package com.ixlalor.store.base.component.tab.callback

/** A tab was tapped. */
interface OnTabAdapterChooseListener {
    fun onChooseTab(position: Int)
}
