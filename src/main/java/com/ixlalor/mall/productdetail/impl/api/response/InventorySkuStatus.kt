/*
 * Parcelable stock state of one SKU, read from JSON fields of the same names, with separate flags
 * for low stock and out of stock.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InventorySkuStatus(
    @SerializedName("skuCode")
    val skuCode: String,
    @SerializedName("lowStock")
    val lowStock: Boolean,
    @SerializedName("outStock")
    val outStock: Boolean
) : Parcelable
