/*
 * Sets a TextView's typeface to the one OnePlusFontUtils returns for the given font.
 */
package com.ixlalor.store.base.component.bindingadapter

import android.widget.TextView
import com.ixlalor.store.font.OnePlusFont
import com.ixlalor.store.font.OnePlusFontUtils

object FontBindingAdapter {
    @JvmStatic
    fun setFont(view: TextView, font: OnePlusFont) {
        view.typeface = OnePlusFontUtils.getFont(font)
    }
}
