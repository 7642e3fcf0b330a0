package com.heytap.store.base.core.analytics

import com.ixlalor.mall.utils.OBusSdkUtils

/** The app's analytics events, sent to the tracking SDK. */
object AnalyticsHelper {
    private const val EVENT_GROUP = "mall"

    @JvmStatic
    fun onEvent(name: String, params: Map<String, String>) {
        OBusSdkUtils.trackEvent(EVENT_GROUP, name, params)
    }
}
