package com.ixlalor.store.service.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** An image configured for a module. */
@Parcelize
data class MediaEntity(
    @SerializedName("url")
    val url: String?
) : Parcelable
