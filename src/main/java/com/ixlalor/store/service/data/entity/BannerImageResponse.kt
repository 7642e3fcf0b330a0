package com.ixlalor.store.service.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/** One slide of the slideshow module. */
@Parcelize
data class BannerImageResponse(
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("product")
    val product: StoreProductSaleResponse?,
    @SerializedName("action")
    val action: ActionResponse?,
    @SerializedName("secondAction")
    val secondAction: ActionResponse?,
    @SerializedName("textColor")
    val textColor: String?,
    @SerializedName("uri")
    val uri: String?
) : Parcelable
