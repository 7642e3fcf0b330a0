package com.ixlalor.store.service.data.repo

import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse

/** The Service tab's layout: its modules in order and the toolbar's action. */
data class ServiceModuleResponse(
    @SerializedName("modules")
    val modules: List<ServiceModule>?,
    @SerializedName("action")
    val actionResponse: ActionResponse?
)
