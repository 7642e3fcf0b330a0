/*
 * Holds one common event item, with a title, description, media and action, parsed by Gson and
 * Parcelable for passing between screens.
 */
package com.ixlalor.store.service.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import com.ixlalor.store.service.data.entity.MediaEntity
import kotlinx.parcelize.Parcelize

/**
 * The property title maps to the JSON key mainTitle.
 */
@Parcelize
data class ServiceRevisionCommonEventEntity (
    @SerializedName("mainTitle")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("media")
    val media: MediaEntity?,
    @SerializedName("action")
    val action: ActionResponse?
): Parcelable
