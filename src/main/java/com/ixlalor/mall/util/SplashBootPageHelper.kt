package com.ixlalor.mall.util

import com.ixlalor.servicehelper.AppServiceHelper

/** Whether this start of the app opens with the splash page. */
object SplashBootPageHelper {
    /** The splash belongs to the standalone app; inside a host app that host has its own start. */
    fun isNeedInitSplashPage(): Boolean = AppServiceHelper.isStandaloneApp()
}
