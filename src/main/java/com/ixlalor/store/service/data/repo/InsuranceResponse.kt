/*
 * Models one insurance entry parsed by Gson and turns its raw expiration time and status code into
 * display text, a font and a color resource for the UI. Every field is nullable with a null
 * default, so a missing JSON key leaves it null. The has* checks let a caller decide whether the
 * expiry and the status are worth showing before asking for their text.
 */
package com.ixlalor.store.service.data.repo

import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.R
import com.ixlalor.store.base.component.utils.DateUtil
import com.ixlalor.store.font.OnePlusFont

data class InsuranceResponse(

    @SerializedName("buyAction")
    val buyAction: ActionResponse? = null,

    @SerializedName("expirationTime")
    private val expirationTime: Long? = null,

    @SerializedName("insuranceName")
    val insuranceName: String? = null,

    @SerializedName("insuranceSku")
    private val insuranceSku: String? = null,

    @SerializedName("isOwned")
    private val isOwned: Boolean? = null,

    @SerializedName("warrantyStatus")
    private val warrantyStatus: Int? = null
) {

    fun hasExpirationTime(): Boolean {
        return expirationTime != null
    }

    fun hasWarrantyStatus(): Boolean {
        return warrantyStatus != null
    }

    /**
     * Prefixes the localized expire-date label to DateUtil's formatting of expirationTime. This
     * method does not test for null itself; hasExpirationTime lets a caller skip it when no time
     * is present.
     */
    fun getExpirationTimeText(): String {
        return ResourcesUtils.getString(R.string.str_device_expire_date_format) +
                DateUtil.formatDate(expirationTime)
    }

    fun getWarrantyStatusText(): String {
        // Matches the raw status against the InsuranceStatus codes. A null status or any other
        // code gives an empty string.
        return when (warrantyStatus) {
            InsuranceStatus.UNDER_WARRANTY.value -> {
                ResourcesUtils.getString(R.string.str_device_insurance_status_under_warranty)
            }
            InsuranceStatus.UNDER_USED.value -> {
                ResourcesUtils.getString(R.string.str_device_insurance_status_used)
            }
            InsuranceStatus.OUT_OF_WARRANTY.value -> {
                ResourcesUtils.getString(R.string.str_device_insurance_status_out_of_warranty)
            }
            else -> {
                ""
            }
        }
    }

    fun getWarrantyStatusFont(): OnePlusFont {
        // Only UNDER_WARRANTY gets the regular weight. Every other status, including null, uses
        // the light 300 font.
        return when (warrantyStatus) {
            InsuranceStatus.UNDER_WARRANTY.value -> {
                OnePlusFont.SANS_TEXT_REGULAR_NORMAL
            }
            InsuranceStatus.UNDER_USED.value,
            InsuranceStatus.OUT_OF_WARRANTY.value -> {
                OnePlusFont.SANS_TEXT_LIGHT_300
            }
            else -> {
                OnePlusFont.SANS_TEXT_LIGHT_300
            }
        }
    }

    fun getWarrantyStatusColor(): Int {
        // The out-of-warranty color comes from the base widget library's resources. A null or
        // unknown code falls back to the same full black as UNDER_WARRANTY.
        return when (warrantyStatus) {
            InsuranceStatus.UNDER_WARRANTY.value -> {
                R.color.color_dark_black_100
            }
            InsuranceStatus.UNDER_USED.value -> {
                R.color.color_dark_black_50
            }
            InsuranceStatus.OUT_OF_WARRANTY.value -> {
                com.heytap.store.base.widget.R.color.color_support_device_insurance_status_out_of_warranty
            }
            else -> {
                R.color.color_dark_black_100
            }
        }
    }
}
