package com.ixlalor.mall.discover.api.response

/** One page of reviews; an empty page ends the list. */
data class ReviewDataResponse(val list: List<ReviewItem>?)

data class ReviewItem(
    val id: String,
    val userName: String?,
    val content: String?,
    var thumbUpCount: Int
)
