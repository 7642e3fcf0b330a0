/*
 * Checks which URL the app's web screens load. Each screen is built with Robolectric and read
 * through its WebView's shadow. openWebPage is expected to start CommonWebActivity, which loads
 * the given link.
 */
package com.ixlalor.mall.webview

import android.app.Application
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.ixlalor.mall.view.EasyGoWebBrowserActivity
import com.ixlalor.servicehelper.WebServiceHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebScreenTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun theStoreBrowserShowsTheStorePage() {
        val activity = Robolectric.buildActivity(EasyGoWebBrowserActivity::class.java).setup().get()
        // The store browser loads the shop's store page without any intent extras.
        assertEquals("https://www.shop.example/store", loadedUrl(activity))
    }

    @Test
    fun aWebLinkOpensInTheAppsWebScreen() {
        val url = "https://www.store.example/offers"
        // Opening a link from the application context starts CommonWebActivity, and that intent is
        // then used to build the screen.
        WebServiceHelper.openWebPage(app, url)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, intent.component!!.className)
        assertEquals(url, loadedUrl(Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()))
    }

    /**
     * Expects a fragment in android.R.id.content whose view is a WebView; the !! and the cast
     * throw if it is missing or different.
     */
    private fun loadedUrl(activity: AppCompatActivity): String? =
        shadowOf(activity.supportFragmentManager.findFragmentById(android.R.id.content)!!.view as WebView).lastLoadedUrl
}
