package com.ixlalor.mall.search.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 *
 *@ClassName SearchResultVO
 *@Description 搜索结果
 */
@Parcelize
data class SearchResultVO(
    @SerializedName("searchId")
    val searchId: String,
    @SerializedName("appUrl")
    val appUrl: String?,
    @SerializedName("experimentIds")
    val experimentIds: List<String>?,
    @SerializedName("popularWords")
    val popularWords: List<String>?,
    @SerializedName("searchLinkLenovoWords")
    val searchLinkLenovoWords: List<String>?
    ): Parcelable
