package com.heytap.store.base.core.datareport.helper

import com.heytap.store.base.core.analytics.AnalyticsHelper

object ReportConversionRateHelper {
    /** The home page opened from an outside source (a link, a push, another app). */
    @JvmStatic
    fun reportHomePageStartSuccess(sourceFrom: String, tabName: String) {
        AnalyticsHelper.onEvent("home_page_start_success", mapOf("source_from" to sourceFrom, "tab_name" to tabName))
    }
}
