package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * @Description 邀请码信息实体
 */
@Parcelize
data class InviteCodeResponse(
    @SerializedName("storeViewCode") var storeViewCode: String = "",
    @SerializedName("goodsDesc") var goodsDesc: String = "",
    @SerializedName("canFission") var canFission: Boolean = false,
    @SerializedName("configModule") var configModule: Int = 0,
    @SerializedName("inviteCode") var inviteCode: String = "",
    @SerializedName("inviteStatus") var inviteStatus: Int = 0,
    @SerializedName("goodsCodes") var goodsCodes: List<String> = listOf(),
    @SerializedName("effectBeginTime") var effectBeginTime: Long = 0L,
    @SerializedName("url") var url: String = "",
    @SerializedName("targetLink") var targetLink: String = "",
    @SerializedName("targetProductCode") var targetProductCode: String = "",//商品code
): Parcelable
