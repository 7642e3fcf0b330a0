/*
 * Sets status and navigation bar colours and layout flags on a window; each colour setter first
 * adds the flag that lets the window draw the bar backgrounds.
 */
package com.heytap.store.platform.tools

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt

/** Status and navigation bar settings. */
object SystemUIUtils {

    /** The page draws under a transparent status bar. */
    @JvmStatic
    fun setImmersiveStatusBar(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // OR keeps flags that are already set; LAYOUT_STABLE together with LAYOUT_FULLSCREEN lays
        // the content out under the status bar.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    /** The page draws under transparent status and navigation bars. */
    @JvmStatic
    fun setupWindow(window: Window) {
        // Reuses the status-bar setup, then also extends the layout under the navigation bar.
        setImmersiveStatusBar(window)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        window.navigationBarColor = Color.TRANSPARENT
    }

    /** light = true: a light status bar with dark icons. */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, light: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clears only the light-status-bar bit and leaves the other flags as they are.
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun setStatusBarColor(window: Window, @ColorInt color: Int) {
        // Without this flag the window does not draw the colour set on the next line.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    @JvmStatic
    fun setNavigationBarColor(window: Window, @ColorInt color: Int) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = color
    }

    @JvmStatic
    fun setNavigationBarColor(activity: Activity, @ColorInt color: Int) {
        // StoreBaseActivity calls this form with a colour already resolved from a resource.
        setNavigationBarColor(activity.window, color)
    }
}
