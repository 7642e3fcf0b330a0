/*
 * Sends a video playback failure as one analytics event, carrying the error code, message and
 * player.
 */
package com.heytap.store.base.core.datareport.helper

import com.heytap.store.base.core.analytics.AnalyticsHelper

object ReportPageHelper {
    /** A video failed to play. */
    @JvmStatic
    fun reportVideoError(code: String, message: String, player: String) {
        AnalyticsHelper.onEvent("video_error", mapOf("code" to code, "message" to message, "player" to player))
    }
}
