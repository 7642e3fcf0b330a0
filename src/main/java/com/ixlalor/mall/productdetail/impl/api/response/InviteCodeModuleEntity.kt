/*
 * One invite code list row: moduleId selects its view type, and productResponse may be null.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import com.google.gson.annotations.SerializedName

data class InviteCodeModuleEntity(
    @SerializedName("id") var moduleId: Int,
    var productResponse: ProductResponse?,
)
