/*
 * Tints an ImageView with one color for every view state, using ImageViewCompat so older API
 * levels also get the tint.
 */
package com.ixlalor.store.base.component.bindingadapter

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat

object ImageBindingAdapter {
    @JvmStatic
    fun setTintColor(view: ImageView, @ColorInt color: Int) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))
    }
}
