package com.ixlalor.store.base.component.tab.callback

/** The selected tab changed: the new one is selected, the old one unselected. */
interface OnTabSelectedChangeListener {
    fun onTabSelected(position: Int)
    fun onTabUnSelected(position: Int)
}
