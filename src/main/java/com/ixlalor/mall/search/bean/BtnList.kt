package com.ixlalor.mall.search.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 *
 *@ClassName BtnList
 *@Description 按钮列表
 */
@Parcelize
data class BtnList(
    @SerializedName("wordName")
    val wordName: String,
    @SerializedName("tag")
    val tag: String,
    @SerializedName("tagColor")
    val tagColor: String,
    @SerializedName("action")
    val action: ActionResponse?,
) : Parcelable
