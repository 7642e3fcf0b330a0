package com.ixlalor.mall.network.response

/**
 * The splash content of the store: the items shown in turn, one a start, and the least time
 * between two splashes (seconds, 0 = every start).
 */
data class OpenScreenInfoResponse(
    var openScreenContentList: List<OpenScreenContentResponse>? = null,
    var showInterval: Long? = null
)
