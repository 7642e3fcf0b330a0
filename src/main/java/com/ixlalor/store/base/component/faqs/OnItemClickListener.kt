package com.ixlalor.store.base.component.faqs

/** A tap on the row at position of a component's list. */
interface OnItemClickListener {
    fun onItemClick(position: Int)
}
