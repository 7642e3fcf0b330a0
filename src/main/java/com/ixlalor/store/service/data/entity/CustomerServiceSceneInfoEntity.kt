package com.ixlalor.store.service.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/** The customer-service scene; type 0 shows its desc and button. */
@Parcelize
data class CustomerServiceSceneInfoEntity(
    @SerializedName("type")
    val type: Int?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("action")
    val action: ActionResponse?
) : Parcelable
