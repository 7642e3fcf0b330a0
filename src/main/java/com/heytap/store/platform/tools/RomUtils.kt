package com.heytap.store.platform.tools

import android.os.Build

object RomUtils {
    class RomInfo(val name: String, val version: String?)

    /** The system build: its maker and its display version. */
    @JvmStatic
    fun getRomInfo(): RomInfo = RomInfo(Build.MANUFACTURER, Build.DISPLAY)
}
