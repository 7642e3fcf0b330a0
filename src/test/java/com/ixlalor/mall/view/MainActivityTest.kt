/*
 * Drives MainActivity under Robolectric against StoreServer. It checks tab switching, intents,
 * activity results, keyboard hiding, back-to-exit, double taps, broadcasts and page rebuilds.
 * Every test starts through launch(), which keeps the controller for teardown and idles the main
 * looper. RxJava io work is made synchronous before each test and restored after it, and idle()
 * advances the looper clock so that delays run without real waiting. RxBus events are observed by
 * subscribing before the action that sends them.
 */
package com.ixlalor.mall.view

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.rx.rxresult.ActivityResult
import com.ixlalor.mall.Apps
import com.ixlalor.mall.category.view.CategoryActivity
import com.ixlalor.mall.discover.fragment.NewDiscoverFragment
import com.ixlalor.store.account.AccountFragment
import com.ixlalor.store.constant.HomeTab
import com.ixlalor.store.service.ServiceFragment
import com.ixlalor.stub.server.StoreServer
import com.oplus.nearx.track.TrackApi
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StoreServer.start()
        }
    }

    @Before
    fun syncIo() {
        // Work scheduled on the io scheduler then runs on the calling thread, so its results are
        // in place when launch() returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun reset() {
        // Each activity is taken down in lifecycle order so that none outlives its test; resetting
        // RxJavaPlugins restores the default io scheduler.
        launched.forEach { it.pause().stop().destroy() }
        RxJavaPlugins.reset()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup() runs create, start, resume and visible; the idle afterwards lets tasks posted during
     * startup run.
     */
    private fun launch(intent: Intent = Intent(app, MainActivity::class.java)): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched.add(it); idle() }

    /**
     * Advances the main looper by seconds * 1000 + 50 ms. For example, idle(1) runs tasks due
     * within 1050 ms, and idle() runs those due within 50 ms.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 + 50))

    /**
     * The first child of the tab layout holds one view per tab, in index order.
     */
    private fun tab(activity: MainActivity, index: Int) = (activity.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(index)

    /**
     * Throws NoSuchElementException if no fragment is resumed.
     */
    private fun page(activity: MainActivity): Fragment =
        activity.supportFragmentManager.fragments.first { it.isResumed }

    /**
     * Walks the tree depth first and joins every text with newlines; views that are neither text
     * nor groups add empty entries.
     */
    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString("\n") { texts(view.getChildAt(it)) }
        else -> ""
    }

    /**
     * Kotlin binds the infix and more tightly than !=, so this tests the light-status-bar bit.
     */
    private fun lightStatusBar(activity: Activity) =
        activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0

    @Test
    @Config(qualifiers = "night")
    fun aTappedTabShowsItsPageWithItsStatusBarAndReportsTheChange() {
        val activity = launch().get()
        assertTrue(page(activity) is EmptyReactFragment)
        assertTrue("homePage_3046" in texts(page(activity).requireView()))
        // Only events recorded after this count are compared.
        val before = TrackApi.recordedEvents().size

        tab(activity, HomeTab.DISCOVERY.index).performClick()
        // One second lets the pager's scroll and the page's resume finish.
        idle(1)
        assertEquals(1, activity.binding.viewPager.currentItem)
        assertTrue(page(activity) is NewDiscoverFragment)
        assertFalse(lightStatusBar(activity))
        // home_page_start_success is filtered out so that the order check covers only the
        // screen_view, app_click and Bottom_navigation events that the tab change records.
        val events = TrackApi.recordedEvents().drop(before).filter { it.id != "home_page_start_success" }
        assertEquals(listOf("screen_view", "app_click", "Bottom_navigation"), events.map { it.id })
        assertEquals("Discover", events[0].values["screen_name"])
        // Bottom_navigation carries the screen being left and the tab being opened.
        assertEquals(mapOf("current_screen" to "Home", "nav_name" to "Discover"), events[2].values)

        tab(activity, HomeTab.SUPPORT.index).performClick()
        idle(1)
        assertTrue(page(activity) is ServiceFragment)
        tab(activity, HomeTab.ACCOUNT.index).performClick()
        idle(1)
        assertTrue(page(activity) is AccountFragment)
        tab(activity, HomeTab.STORE.index).performClick()
        idle(1)
        assertTrue(page(activity) is EmptyReactFragment)
        // Returning to Store turns the light status bar on again, even in night mode.
        assertTrue(lightStatusBar(activity))
    }

    @Test
    fun intentsOpenTheTabAndCategoryTheyNameAlsoAsNewIntents() {
        // The arguments are the tab index, no category, the source, a message id and the push
        // data.
        val push = MainActivity.createIntent(app, HomeTab.SUPPORT.index, null, "PUSH_SERVICE", "m1", "{\"k\":1}")
        val controller = launch(push.putExtra("from_restart", true))
        val activity = controller.get()
        assertTrue(page(activity) is ServiceFragment)
        val landing = TrackApi.recordedEvents().last { it.id == "push_msg_landing_page" }
        // The landing event joins the push source, the opened tab's name, the message id and the
        // push data.
        assertEquals(mapOf("source_from" to "PUSH_SERVICE", "tab_name" to "Service", "message_id" to "m1", "push_data" to "{\"k\":1}"), landing.values)
        // This launch also starts CategoryActivity.
        assertEquals(CategoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // A new intent for the Store tab with the category "phones" reaches the live activity
        // without relaunching it.
        controller.newIntent(MainActivity.createIntent(app, HomeTab.STORE.index, "phones", "link"))
        idle(1)
        assertTrue(page(activity) is EmptyReactFragment)
        assertTrue("categoryId: phones" in texts(page(activity).requireView()))
        assertEquals("Home", TrackApi.recordedEvents().last { it.id == "home_page_start_success" }.values["tab_name"])

        // The activity is started from the application context, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK, as Android requires outside an activity.
        MainActivity.launchActivity(app, HomeTab.ACCOUNT.index, null, "")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HomeTab.ACCOUNT.index, started.getIntExtra("tabIndex", -1))
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun aNewIntentAfterARecreationOpensTheTabItNames() {
        val controller = launch(MainActivity.createIntent(app, HomeTab.SUPPORT.index, null))
        // controller.get() returns the recreated instance from here on, so both asserts below read
        // the new activity.
        controller.recreate()
        idle(1)
        assertEquals(HomeTab.SUPPORT.index, controller.get().binding.viewPager.currentItem)
        controller.newIntent(MainActivity.createIntent(app, HomeTab.ACCOUNT.index, null))
        idle(1)
        assertEquals(HomeTab.ACCOUNT.index, controller.get().binding.viewPager.currentItem)
    }

    @Test
    fun anActivityResultGoesOnceToTheLastSubscriber() {
        val activity = launch().get()
        // The subscription is made before the request so that it receives the first result.
        val result = activity.getActivityResult().test()
        activity.startActivityForResult(Intent(activity, CategoryActivity::class.java), 7)
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("k", "v"))
        // The second result must not be delivered, because the stream has already completed after
        // the first.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
        result.assertValueCount(1).assertComplete()
        val value: ActivityResult = result.values()[0]
        assertEquals(7 to Activity.RESULT_OK, value.requestCode to value.resultCode)
    }

    @Test
    fun aTouchOutsideTheFocusedFieldHidesTheKeyboard() {
        val activity = launch().get()
        val field = EditText(activity)
        // The field is 200 by 80 pixels in the tab layout's parent; the down event at (300, 300)
        // is aimed outside it.
        activity.binding.tabLayout.let { (it.parent as ViewGroup).addView(field, 200, 80) }
        idle()
        field.requestFocus()
        // Robolectric does not track focus for getCurrentFocus by itself, so the field is set as
        // the current focus.
        shadowOf(activity).setCurrentFocus(field)
        val imm = activity.getSystemService(InputMethodManager::class.java)
        imm.showSoftInput(field, 0)
        val time = SystemClock.uptimeMillis()
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 300f, 300f, 0))
        assertFalse(field.hasFocus())
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }

    @Test
    fun backOnceToastsAndBackAgainWithinTwoSecondsExits() {
        val activity = launch().get()
        // The first back press only shows a toast and leaves the activity running.
        activity.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The second press within two seconds finishes the activity and ends the process, so it
        // runs inside exiting().
        exiting { activity.onBackPressed() }
        assertTrue(activity.isFinishing)
        // A caller's exit callback runs before the process ends.
        var exitCallbackRan = false
        // Apps.exitApplication with an empty list still calls the callback before exiting.
        exiting { Apps.exitApplication(emptyList()) { _, _ -> exitCallbackRan = true } }
        assertTrue(exitCallbackRan)
    }

    /** Runs the block with the process exit trapped. */
    private fun exiting(block: () -> Unit) {
        // checkExit turns System.exit into a SecurityException carrying the status.
        // checkPermission allows everything else, so that installing and removing the manager
        // succeeds. If the block never exits, nothing is caught and no assertion runs.
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
            override fun checkPermission(perm: java.security.Permission?) {}
        })
        try {
            block()
        } catch (e: SecurityException) {
            // Only exit status 0 passes.
            assertEquals("exit 0", e.message)
        } finally {
            @Suppress("DEPRECATION")
            System.setSecurityManager(null)
        }
    }

    @Test
    fun aDoubleTapOnAnotherTabShowsItAndSendsItsIndex() {
        val activity = launch().get()
        // Int::class.javaObjectType is the boxed Integer class, which matches the type the bus
        // carries; Int::class.java would be the primitive int.
        val taps = RxBus.get().receiveEvent("rx_event_tab_double_tap", Int::class.javaObjectType).test()
        // Taps 120 ms apart; their clicks wait in the queue, and the second one runs while the
        // first one's scroll runs.
        fun tap(vararg indexes: Int) {
            val t = SystemClock.uptimeMillis()
            // Each tap is a DOWN at the tab's local point (5, 5), followed 20 ms later by an UP.
            // For example, the second tap goes down at t + 120 and up at t + 140, and idle(1) then
            // runs 1050 ms.
            indexes.forEachIndexed { k, index ->
                val down = t + 120L * k
                tab(activity, index).dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
                tab(activity, index).dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 5f, 5f, 0))
            }
            idle(1)
        }
        // Two taps on the same tab count as a double tap: its index is sent once, and the pager
        // moves to it.
        tap(HomeTab.ACCOUNT.index, HomeTab.ACCOUNT.index)
        taps.assertValue(HomeTab.ACCOUNT.index)
        assertEquals(HomeTab.ACCOUNT.index, activity.binding.viewPager.currentItem)
        assertTrue(page(activity) is AccountFragment)

        // Two quick single taps on two tabs end on the second one.
        tap(HomeTab.DISCOVERY.index, HomeTab.SUPPORT.index)
        assertEquals(HomeTab.SUPPORT.index, activity.binding.viewPager.currentItem)
        assertTrue(page(activity) is ServiceFragment)
    }

    @Test
    fun rotationAndBeingInFrontAreBroadcast() {
        val controller = launch()
        // Both subscriptions are made before the changes they observe.
        val rotation = RxBus.get().receiveEvent("main_screen_rotation", Any::class.java).test()
        val inFront = RxBus.get().receiveEvent("main_activity_start", Boolean::class.javaObjectType).test()
        // A copy of the current configuration with only the orientation changed produces one
        // rotation event.
        controller.configurationChange(Configuration(app.resources.configuration).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE
        })
        rotation.assertValueCount(1)
        // Starting another activity and then pausing sends false; resuming sends true.
        controller.get().startActivity(Intent(controller.get(), CategoryActivity::class.java))
        controller.pause().resume()
        inFront.assertValues(false, true)
    }

    @Test
    fun aStoreTopUpdateRebuildsThePagesOnce() {
        val activity = launch().get()
        val adapter = activity.binding.viewPager.adapter
        // Each rebuild selects the first tab again; a second update must not rebuild twice.
        val rebuilds = (1..2).map {
            // screen_view counts stand in for rebuilds, since each rebuild selects the first tab
            // again and records one.
            val before = TrackApi.recordedEvents().count { it.id == "screen_view" }
            RxBus.get().sendEvent("rx_event_store_top_update", Any())
            idle()
            TrackApi.recordedEvents().count { it.id == "screen_view" } - before
        }
        // A rebuild replaces the pager's adapter.
        assertNotSame(adapter, activity.binding.viewPager.adapter)
        assertTrue(rebuilds[0] >= 1)
        // Equal counts show that each update rebuilds once.
        assertEquals(rebuilds[0], rebuilds[1])
    }
}
