package com.heytap.store.base.core.datareport.helper

import com.heytap.store.base.core.analytics.AnalyticsHelper

object ReportPushHelper {
    /** A push message was opened and landed on the tab. */
    @JvmStatic
    fun reportMsgLandingPage(sourceFrom: String, tabName: String, messageId: String, pushData: String) {
        AnalyticsHelper.onEvent(
            "push_msg_landing_page",
            mapOf("source_from" to sourceFrom, "tab_name" to tabName, "message_id" to messageId, "push_data" to pushData)
        )
    }
}
