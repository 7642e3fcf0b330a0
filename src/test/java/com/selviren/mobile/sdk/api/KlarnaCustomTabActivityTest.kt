/*
 * Robolectric tests for KlarnaCustomTabActivity, which opens the URL from its KEY_URL extra as a
 * custom-tab VIEW intent. When the activity is resumed again it finishes: with RESULT_OK and the
 * redirect intent if a new intent arrived, or with RESULT_CANCELED if none did. A missing URL, or
 * a tab that cannot be started, cancels with a KEY_MESSAGE explaining why.
 */
package com.selviren.mobile.sdk.api

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KlarnaCustomTabActivityTest {

    private val url = "http://127.0.0.1:8080/pay?order=7"

    /**
     * By default the intent carries the test URL. setClass makes the intent target the activity,
     * and the controller is returned before the activity is created.
     */
    private fun start(intent: Intent = Intent().putExtra(KlarnaCustomTabActivity.KEY_URL, url)) =
        Robolectric.buildActivity(KlarnaCustomTabActivity::class.java,
            intent.setClass(RuntimeEnvironment.getApplication(), KlarnaCustomTabActivity::class.java))

    @Test
    fun opensTheUrlInACustomTabAndReturnsTheRedirect() {
        val controller = start().setup()
        // The custom tab's intent, which was started during setup.
        val tab = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(Uri.parse(url), tab.data)
        assertTrue(tab.extras!!.containsKey(CustomTabsIntent.EXTRA_SESSION))
        // -1 is the fallback value, so a missing extra fails the check.
        assertEquals(CustomTabsIntent.SHOW_PAGE_TITLE, tab.getIntExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, -1))

        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("mall://pay/return?status=ok"))
        // Simulates leaving for the tab and coming back through a deep link: the new intent
        // arrives while the activity is stopped, and it then restarts and resumes.
        controller.pause().stop().newIntent(redirect).restart().start().resume()
        val activity = shadowOf(controller.get())
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_OK, activity.resultCode)
        assertSame(redirect, activity.resultIntent)
    }

    @Test
    fun comingBackWithoutRedirectCancelsWithoutMessage() {
        val controller = start().setup()
        controller.pause().stop().restart().start().resume()
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).resultCode)
        // A result intent is set even on cancel, but it carries no message.
        assertNull(shadowOf(controller.get()).resultIntent.getStringExtra(KlarnaCustomTabActivity.KEY_MESSAGE))
    }

    @Test
    fun noUrlOrAFailingTabCancelsWithTheMessage() {
        // Only create() runs, so the activity is already finishing from onCreate.
        val noUrl = start(Intent()).create().get()
        assertTrue(noUrl.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(noUrl).resultCode)
        assertEquals("KlarnaCustomTabActivity was created with no URL parameter.",
            shadowOf(noUrl).resultIntent.getStringExtra(KlarnaCustomTabActivity.KEY_MESSAGE))

        // With activity checking on, Robolectric throws ActivityNotFoundException when no activity
        // matches, so opening the tab fails. The setting stays on the application for the rest of
        // this test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val noBrowser = start().setup().get()
        assertTrue(noBrowser.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(noBrowser).resultCode)
        assertTrue(shadowOf(noBrowser).resultIntent.getStringExtra(KlarnaCustomTabActivity.KEY_MESSAGE)!!
            .startsWith("Failed to open custom tab. Error: "))
    }
}
