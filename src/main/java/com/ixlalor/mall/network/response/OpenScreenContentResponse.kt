package com.ixlalor.mall.network.response

import com.heytap.store.base.core.bean.ActionResponse

/**
 * One item of the splash (open-screen) content: its media, what a tap does and how long an image
 * shows; the local paths are set once the media file is on the device.
 */
data class OpenScreenContentResponse(
    var media: OpenScreenMedia? = null,
    var actionResponse: ActionResponse? = null,
    var previewTime: Int? = null,
    var imageLocalPath: String? = null,
    var videoLocalPath: String? = null
)

/** The media of a splash item: its URL and its [com.heytap.store.base.core.bean.MediaType] type. */
data class OpenScreenMedia(
    var mediaUrl: String? = null,
    var mediaType: String? = null
)
