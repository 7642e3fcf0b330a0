package com.ixlalor.mall.network.response

/** The guide that asks the user to turn notifications on; guideConfig is null when none runs. */
data class NoticeGuideConfigResponse(
    val guideId: String? = null,
    val guideConfig: GuideConfig? = null
) {
    data class GuideConfig(
        val imageUrl: String? = null,
        val title: String? = null,
        val text: String? = null,
        val ctaText: String? = null,
        val showGapDay: Int? = null
    )
}
