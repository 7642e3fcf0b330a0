package com.ixlalor.mall.util

import com.ixlalor.servicehelper.AppServiceHelper

/** The features the store offers in the device's region (AppServiceHelper.getRegion()). */
class RegionHelper private constructor() {

    /** The splash content is given per region, so a device with no region set gets none. */
    fun isSplashSupported(): Boolean = AppServiceHelper.getRegion().isNotEmpty()

    /** The common module (version check, common dialogs) likewise needs a region. */
    fun canShowCommonModule(): Boolean = AppServiceHelper.getRegion().isNotEmpty()

    companion object {
        private val helper by lazy { RegionHelper() }

        @JvmStatic
        fun getInstance(): RegionHelper = helper
    }
}
