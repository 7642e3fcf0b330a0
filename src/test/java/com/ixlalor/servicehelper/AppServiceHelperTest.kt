/*
 * Checks AppServiceHelper under Robolectric. It checks that events reach the tracking SDK with
 * their values intact, and that an action needing sign-in signs the user in before anything is
 * opened.
 */
package com.ixlalor.servicehelper

import android.app.Application
import android.net.Uri
import com.heytap.store.base.core.bean.ActionResponse
import com.heytap.user.UserServiceHelper
import com.oplus.nearx.track.TrackApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppServiceHelperTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun eventsReachTheTrackingSdk() {
        assertTrue(TrackApi.isInitialized())
        AppServiceHelper.trackEvent("search_module", "search_button_click", mapOf("button_site" to 2))

        val event = TrackApi.recordedEvents().last()
        assertEquals("search_button_click", event.id)
        // Values keep their type: the Int 2 is recorded as an Int.
        assertEquals(2, event.values["button_site"])
    }

    @Test
    fun anActionOpensItsUriAndOneNeedingSignInSignsInFirst() {
        val url = "https://www.store.example/offers"
        // With checkLogin set, handling the action starts no activity and leaves the user signed
        // in.
        AppServiceHelper.handleAction(ActionResponse(uri = url, checkLogin = true), app)
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(UserServiceHelper.isLoggedIn())

        // Once signed in, invoking the action callback opens an activity whose data is the
        // action's uri.
        ActionResponse.createActionCallback(ActionResponse(uri = url, checkLogin = true), app).invoke()
        assertEquals(Uri.parse(url), shadowOf(app).nextStartedActivity.data)
    }
}
