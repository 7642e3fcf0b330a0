/*
 * Shows or hides a view. Hidden views become GONE, so they give up their layout space.
 */
package com.ixlalor.store.base.component.bindingadapter

import android.view.View

object ViewBindingAdapter {
    /** VISIBLE or GONE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
