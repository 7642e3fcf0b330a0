/*
 * Every lookup goes through the application context, so values follow the app's configuration
 * rather than a page's theme.
 */
package com.heytap.store.platform.tools

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Resources read through the application context. */
object ResourcesUtils {

    @JvmStatic
    fun getString(@StringRes id: Int): String = ContextGetterUtils.getContext().getString(id)

    /**
     * formatArgs fill the string's format placeholders in order.
     */
    @JvmStatic
    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String =
        ContextGetterUtils.getContext().getString(id, *formatArgs)

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(ContextGetterUtils.getContext(), id)

    /**
     * Throws a NullPointerException when the resource yields no drawable.
     */
    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable =
        ContextCompat.getDrawable(ContextGetterUtils.getContext(), id)!!
}
