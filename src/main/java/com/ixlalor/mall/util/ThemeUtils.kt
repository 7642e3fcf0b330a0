package com.ixlalor.mall.util

import android.content.Context
import android.content.res.Configuration

object ThemeUtils {

    /** The system shows the dark theme. */
    fun isDarkTheme(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
