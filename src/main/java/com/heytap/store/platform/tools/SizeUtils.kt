package com.heytap.store.platform.tools

object SizeUtils {
    /** dp to pixels at the device density, rounded. */
    @JvmStatic
    fun dp2px(dp: Float): Int =
        (dp * ContextGetterUtils.getContext().resources.displayMetrics.density + 0.5f).toInt()
}
