package com.ixlalor.mall.discover.api.response

/** A review's like count after a like. */
data class ThumbUpCountResponse(val id: String, val thumbUpCount: Int)
