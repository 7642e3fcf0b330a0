package com.ixlalor.store.service

import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.heytap.user.UserServiceHelper
import com.ixlalor.stub.server.StoreServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device detail screen against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StoreServer.start()
        }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * Collects every TextView depth first; other leaf views add nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theWarrantyAndInsurancesOfTheDeviceShowAndARowTapBuysIt() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The screen is opened signed in as the user "test".
        UserServiceHelper.login("test")
        val context = RuntimeEnvironment.getApplication()
        // The Service tab's device actions link here.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("mall://support/device?id=7")).setPackage(context.packageName)
        // The link must resolve inside the app's own package to DeviceDetailActivity.
        assertEquals(DeviceDetailActivity::class.java.name, context.packageManager.resolveActivity(link, 0)?.activityInfo?.name)

        // intentFor builds the launch intent for device id 7.
        val activity = Robolectric.buildActivity(DeviceDetailActivity::class.java, DeviceDetailActivity.intentFor(context, 7)).setup().get()
        // Runs main-looper tasks posted while the data was bound.
        shadowOf(getMainLooper()).idle()

        // Only each view's own visibility is checked, not its parents'.
        val shown = texts(activity.window.decorView).filter { it.visibility == View.VISIBLE }
        listOf("Device details", "Limited warranty", "Under warranty", "Screen protection", "Active", "Extended warranty", "Expired")
            .forEach { text -> assertTrue(text, shown.any { it.text == text }) }
        // The tap goes to the label's parent, which is the row.
        shown.first { it.text == "Extended warranty" }.let { (it.parent as View).performClick() }
        assertEquals("https://www.store.example/support/insurance/extended", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
