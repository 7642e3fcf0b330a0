/*
 * Sets up the tracking SDK at most once and forwards events to it. initTracking runs static init,
 * then app config, then auto-tracking, all under the 0L id, and trackEvent sends through the
 * instance for that same id.
 */
package com.ixlalor.mall.utils

import com.heytap.store.platform.tools.ContextGetterUtils
import com.oplus.nearx.track.TrackApi
import com.oplus.nearx.track.autoevent.AutoTrackApi
import com.oplus.nearx.track.autoevent.AutoTrackConfigOptions

object OBusSdkUtils {

    private var started = false

    fun initTracking() {
        if (started) {
            return
        }

        // Set before setup begins, so any later call to initTracking returns at once.
        started = true

        val staticConfig: TrackApi.StaticConfig =
            TrackApi.StaticConfig.Builder("IN")
                .setLogEnabled(false)
                .setTestEnvironment(false)
                .build()


        TrackApi.staticInit(ContextGetterUtils.getContext(),
            0L,
            staticConfig
        )

        val config: TrackApi.Config =
            TrackApi.Config.Builder("YOUR_APP_KEY", "YOUR_APP_SECRET").build()

        TrackApi.getInstance(0L).setConfig(config)

        val autoTrackConfig =
            AutoTrackConfigOptions().enableLog(false)

        AutoTrackApi.startWithConfigOptions(ContextGetterUtils.getContext(),
            0L,
            autoTrackConfig)
    }

    fun trackEvent(eventGroup: String, eventId: String, map: Map<String, Any>?) {
        // A null map drops the event without sending anything, rather than tracking it with no
        // properties.
        if (map != null) {
            TrackApi.getInstance(0L).track(eventGroup, eventId, map)
        }
    }
}
