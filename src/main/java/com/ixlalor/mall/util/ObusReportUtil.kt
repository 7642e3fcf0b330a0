/*
 * Helpers for analytics reporting. They map home tab indexes to report names, read a page name
 * from store activities, and report when a push notification opens a landing page.
 */
package com.ixlalor.mall.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.base.core.datareport.helper.ReportPushHelper
import com.ixlalor.store.constant.HomeTab

object ObusReportUtil {
    var sourcePage: String = ""
    /**
     * STORE and any unknown index both yield Home.
     */
    fun getTabName(index: Int = 0): String {
        var pageName = "Home"
        when (index) {
            HomeTab.STORE.index -> {}
            HomeTab.DISCOVERY.index -> pageName = "Discover"
            HomeTab.SUPPORT.index -> pageName = "Service"
            HomeTab.ACCOUNT.index -> pageName = "Account"
            else -> {}
        }
        return pageName
    }


    fun getPageNameOrDefault(activity: Activity, defaultName: String): String {
        return if (activity is StoreBaseActivity<*, *>) activity.getPageName() else defaultName
    }

    /**
     * A null or non-store context yields defaultName.
     */
    fun getContextPageNameOrDefault(context: Context?, defaultName: String): String {
        return if (context is StoreBaseActivity<*, *>) context.getPageName() else defaultName
    }

    fun reportPushLandingPage(
        intent: Intent?,
        index: Int,
        action: (() -> Unit)?,
    ) {
        val sourceFrom: String? = intent?.getStringExtra("source_from")
        val messageId: String? = intent?.getStringExtra("message_id")
        val pushData: String? = intent?.getStringExtra("push_data")
        // Reports only when source_from is PUSH_SERVICE and both push_data and message_id are
        // non-blank. A null intent reports nothing, and action runs only after a report.
        if (sourceFrom == "PUSH_SERVICE") {
            if (!pushData.isNullOrBlank()) {
                if (!messageId.isNullOrBlank()) {
                    ReportPushHelper.reportMsgLandingPage(sourceFrom, getTabName(index), messageId, pushData)
                    action?.invoke()
                }
            }
        }
    }
}
