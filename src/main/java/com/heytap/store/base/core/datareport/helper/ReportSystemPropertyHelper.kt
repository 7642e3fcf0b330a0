/*
 * Sends one analytics event for each device property that could not be read, all under the same
 * event name with the property named in the params.
 */
package com.heytap.store.base.core.datareport.helper

import com.heytap.store.base.core.analytics.AnalyticsHelper

/** Reports device properties that could not be read. */
object ReportSystemPropertyHelper {
    private const val EVENT = "system_property_error"

    @JvmStatic
    fun reportSerialNumberError() {
        AnalyticsHelper.onEvent(EVENT, mapOf("property" to "serial_number"))
    }

    @JvmStatic
    fun reportOsVersionError() {
        AnalyticsHelper.onEvent(EVENT, mapOf("property" to "os_version"))
    }

    @JvmStatic
    fun reportAndroidIdError(id: String?) {
        // A null id goes out as an empty string, because the params map takes no nulls.
        AnalyticsHelper.onEvent(EVENT, mapOf("property" to "android_id", "value" to (id ?: "")))
    }
}
