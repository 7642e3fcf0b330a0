package com.heytap.store.base.core.bean

/** The kinds of media a content item carries, as the API writes them. */
enum class MediaType(val type: String) {
    IMAGE("image"),
    VIDEO("video")
}
