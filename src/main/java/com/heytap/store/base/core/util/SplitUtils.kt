package com.heytap.store.base.core.util

import android.content.pm.PackageManager
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.platform.tools.ContextGetterUtils

/** Pad, fold and split-window state. */
object SplitUtils {
    private const val PAD_SMALLEST_WIDTH_DP = 600

    @JvmStatic
    fun isPad(): Boolean =
        ContextGetterUtils.getContext().resources.configuration.smallestScreenWidthDp >= PAD_SMALLEST_WIDTH_DP

    /** The current page shares the screen with another app. */
    @JvmStatic
    fun isRealSplitWindow(): Boolean = ActivityHelper.currentActivity()?.isInMultiWindowMode == true

    /** A pad in split window: pages take the split-window layout. */
    @JvmStatic
    fun needSplitWindow(): Boolean = isPad() && isRealSplitWindow()

    @JvmStatic
    fun isFoldDevice(): Boolean = ContextGetterUtils.getContext().packageManager
        .hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)
}
