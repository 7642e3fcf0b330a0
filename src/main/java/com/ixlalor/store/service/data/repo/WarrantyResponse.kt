/*
 * Derives warranty display text and a color resource from a JSON end time. Each call compares it
 * with the device clock at that moment.
 */
package com.ixlalor.store.service.data.repo

import com.google.gson.annotations.SerializedName
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.R
import com.ixlalor.store.base.component.utils.DateUtil

data class WarrantyResponse(

    @SerializedName("endTime")
    private val endTime: Long? = null,

    @SerializedName("startTime")
    private val startTime: Long? = null
) {

    fun getExpireDateText(): String {
        return ResourcesUtils.getString(R.string.str_device_expire_date_format) +
                DateUtil.formatDate(endTime)
    }

    fun getWarrantyStatusText(): String {
        // A null endTime counts as out of warranty. An endTime equal to the current millisecond
        // also counts as out.
        return if (endTime != null && endTime > System.currentTimeMillis()) {
            ResourcesUtils.getString(R.string.str_device_under_warranty)
        } else {
            ResourcesUtils.getString(R.string.str_device_out_of_warranty)
        }
    }

    fun getWarrantyStatusColor(): Int {
        // Repeats the test in getWarrantyStatusText. Text and color therefore agree unless the
        // clock passes endTime between the two calls.
        return if (endTime != null && endTime > System.currentTimeMillis()) {
            R.color.color_dark_black_100
        } else {
            com.heytap.store.base.widget.R.color.color_support_device_insurance_status_out_of_warranty
        }
    }
}
