package com.ixlalor.mall.network.response

/** A finished coin task: the coins it earned, empty when it earned none. */
data class TaskFinishResponse(val rewardVal: String? = null)
