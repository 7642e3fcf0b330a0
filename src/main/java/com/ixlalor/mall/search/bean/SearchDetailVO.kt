/*
 * Gson and Parcelable model of the page-detail response: a show flag, two nullable BtnList lists
 * and an optional appUrl, all of which need null checks.
 */
package com.ixlalor.mall.search.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchDetailVO(
    @SerializedName("show")
    val show: Boolean,
    @SerializedName("searchBtnList")
    val searchBtnList: List<BtnList>?,
    @SerializedName("directBtnList")
    val directBtnList: List<BtnList>?,
    @SerializedName("appUrl")
    val appUrl: String?
) : Parcelable
