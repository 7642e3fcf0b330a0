/*
 * Holds one device's details as parsed by Gson from the JSON keys named in the annotations, and is
 * Parcelable so it can travel in a Bundle or Intent.
 */
package com.ixlalor.store.service.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceInfo(
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("deviceName")
    val deviceName: String?,
    @SerializedName("deviceDesc")
    val deviceDesc: String?,
    @SerializedName("bindStatus")
    val bindStatus: Int,
    @SerializedName("deviceExpirationTime")
    private val deviceExpirationTime: Long?,
    @SerializedName("warrantyEndTimeFormat")
    private val warrantyEndTimeFormat: String?
) : Parcelable
