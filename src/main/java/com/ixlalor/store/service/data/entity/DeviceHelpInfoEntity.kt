package com.ixlalor.store.service.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/** A part of the device help module: its title and the actions listed under it. */
@Parcelize
data class DeviceHelpInfoEntity(
    @SerializedName("title")
    val title: String?,
    @SerializedName("actions")
    val actions: List<ActionResponse>?
) : Parcelable
