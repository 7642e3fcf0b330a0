/*
 * Shows NotificationPermissionDialog in a plain activity after loading the config. It checks that
 * the tip and button texts come from the config, and that showing and allowing are each tracked as
 * Notification_pop events. The allow button is expected to call the listener and dismiss the
 * dialog.
 */
package com.ixlalor.store.message.dialog

import android.app.Activity
import com.ixlalor.store.global.ConfigManager
import com.ixlalor.stub.server.StoreServer
import com.oplus.nearx.track.TrackApi
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionDialogTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StoreServer.start()
        }
    }

    @After
    fun restore() {
        RxJavaPlugins.reset()
    }

    @Test
    fun theDialogAsksInTheConfiguredWordsAndRecordsTheAnswer() {
        // The trampoline scheduler makes requestConfig finish before the dialog is built.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        ConfigManager.requestConfig()
        val dialog = NotificationPermissionDialog(Robolectric.buildActivity(Activity::class.java).setup().get())
        var allowed = false
        dialog.setOnAllowListener { allowed = true }

        dialog.show()
        assertEquals("Turn on notifications to hear about orders and offers", dialog.binding.tipText.text.toString())
        assertEquals("Turn on", dialog.binding.allowButton.text.toString())
        // Showing the dialog records notification_pop_view.
        assertEquals("notification_pop_view", lastButton())

        // Allowing calls the listener, closes the dialog and records notification_pop_allow.
        dialog.binding.allowButton.performClick()
        assertTrue(allowed)
        assertFalse(dialog.isShowing)
        assertEquals("notification_pop_allow", lastButton())
    }

    /**
     * Checks that the last event is Notification_pop from the Account screen and returns its
     * button name.
     */
    private fun lastButton(): Any? = TrackApi.recordedEvents().last().let {
        assertEquals("Notification_pop", it.id)
        assertEquals("Account", it.values["current_screen"])
        it.values["button_name"]
    }
}
