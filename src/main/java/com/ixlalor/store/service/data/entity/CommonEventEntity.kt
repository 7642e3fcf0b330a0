package com.ixlalor.store.service.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/** An entry of the device info module (insurance, warranty). */
@Parcelize
data class CommonEventEntity(
    @SerializedName("action")
    val action: ActionResponse?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("media")
    val media: MediaEntity?
) : Parcelable
