/*
 * Checks under Robolectric that the application has started the tracking SDK and that analytics
 * events reach it with the app id and group they carry. Events are read from
 * TrackApi.recordedEvents(), and counts are taken relative to what the list already holds.
 */
package com.ixlalor.mall.utils

import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.oplus.nearx.track.TrackApi
import com.oplus.nearx.track.autoevent.AutoTrackApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OBusSdkUtilsTest {

    @Test
    fun theAppStartsTrackingAndItsAnalyticsEventsAreRecorded() {
        // The application started tracking and auto-tracking under the app id 0.
        assertTrue(TrackApi.isInitialized())
        assertEquals(0L, AutoTrackApi.startedAppId())

        // An event sent through AnalyticsHelper.onEvent is expected to be the last one recorded,
        // in group "mall", with its id and values unchanged.
        AnalyticsHelper.onEvent("Notification_pop", mapOf("button_name" to "notification_pop_view"))
        val event = TrackApi.recordedEvents().last()
        assertEquals(0L, event.appId)
        assertEquals("mall", event.group)
        assertEquals("Notification_pop", event.id)
        assertEquals(mapOf("button_name" to "notification_pop_view"), event.values)

        // An event without values is dropped.
        val recorded = TrackApi.recordedEvents().size
        OBusSdkUtils.trackEvent("mall", "empty", null)
        assertEquals(recorded, TrackApi.recordedEvents().size)
    }
}
