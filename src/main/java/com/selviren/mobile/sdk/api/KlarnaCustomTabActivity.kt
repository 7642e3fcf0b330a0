/*
 * Opens the URL passed as the KEY_URL extra in a Custom Tab and turns the user's return into an
 * activity result. onCreate parses the URL, and the first onResume launches the tab and sets
 * tabLaunched. The next onResume, after any onNewIntent has swapped in the returning intent,
 * finishes with RESULT_OK if that intent has data, otherwise with RESULT_CANCELED.
 */
package com.selviren.mobile.sdk.api

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Activity for the mobile SDK to launch Custom Tabs.
 *
 */
class KlarnaCustomTabActivity: AppCompatActivity() {

    /**
     * Stays false until launchUrl succeeds, so a failed launch never counts as launched.
     */
    private val tabLaunched = AtomicBoolean(false)
    /**
     * Assigned only in onCreate; every failure path there calls finish, after which onResume is
     * not called, so onResume never reads it unset.
     */
    private lateinit var uri: Uri

    private fun createCustomTabsIntent(): CustomTabsIntent {
        return CustomTabsIntent.Builder().apply {
            setShowTitle(true)
        }.build()
    }

    private fun finishWithResult(intent: Intent?) {
        // The returning intent, including its data URI, becomes the result; null becomes an empty
        // intent.
        setResult(Activity.RESULT_OK, intent ?: Intent())
        finish()
    }

    private fun finishWithCancel(message: String? = null) {
        val intent = Intent()
        if (message != null) {
            intent.putExtra(KEY_MESSAGE, message)
        }
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val urlInput = intent.getStringExtra(KEY_URL)
        if (urlInput == null) {
            finishWithCancel("KlarnaCustomTabActivity was created with no URL parameter.")
            return
        }
        try {
            val uriInput = Uri.parse(urlInput)
            if (uriInput == null) {
                finishWithCancel("KlarnaCustomTabActivity was created with no URL parameter.")
                return
            }
            uri = uriInput
        } catch (throwable: Throwable) {
            finishWithCancel("Failed to open custom tab. Error: ${throwable.message}. URL: $urlInput")
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Lets onResume check the newly delivered intent's data instead of the launching intent's.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (tabLaunched.get()) {
            if (intent.data != null) {
                finishWithResult(intent)
            } else {
                finishWithCancel()
            }
        } else {
            val customTabsIntent = createCustomTabsIntent()
            try {
                customTabsIntent.launchUrl(this, uri)
            } catch (throwable: Throwable) {
                finishWithCancel("Failed to open custom tab. Error: ${throwable.message}. URL: $uri")
                return
            }
            // Set only after a successful launch, so the next resume is treated as the user coming
            // back.
            tabLaunched.set(true)
        }
    }

    companion object {
        /**
         * Key used for providing the custom tab URL as input to the activity.
         *
         */
        const val KEY_URL: String = "msdk_custom_tab_url"

        /**
         * Key representing the message on a canceled result.
         *
         */
        const val KEY_MESSAGE: String = "msdk_custom_tab_message"
    }
}
