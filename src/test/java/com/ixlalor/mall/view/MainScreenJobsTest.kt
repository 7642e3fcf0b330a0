/*
 * Launches MainActivity under Robolectric against StoreServer and checks the work it starts
 * besides its tabs. Io work runs on the trampoline scheduler, and await() handles work that
 * finishes later by mixing real sleeps with main-looper idling. Every launched controller is kept
 * and destroyed after the test. Results are read from tracked events, EasyDataStore, toasts,
 * dialogs, RxBus subscriptions and the routes MainRoutes records.
 */
package com.ixlalor.mall.view

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.google.android.play.core.review.testing.FakeReviewManager
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.util.GoogleReviewAppHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.utils.DateUtil
import com.ixlalor.store.constant.HomeTab
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.stub.server.MainRoutes
import com.ixlalor.stub.server.StoreServer
import com.oplus.nearx.track.TrackApi
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The jobs the main screen runs besides its tabs: sign-in, notifications, tasks, attribution, prompts. */
@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StoreServer.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun syncIo() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        launched.forEach { it.pause().stop().destroy() }
        RxJavaPlugins.reset()
    }

    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { launched.add(it); idle() }.get()

    /**
     * Unlike the tab tests, this idle takes milliseconds, defaulting to 50.
     */
    private fun idle(millis: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets background work finish, up to two seconds. */
    private fun await(done: () -> Boolean) {
        // Checks up to 100 times, 20 ms apart. The real sleep gives other threads time, and
        // idle(0) runs any main-looper tasks that are already due. If the condition is still false
        // at the end, the assertion fails.
        repeat(100) {
            if (done()) return
            Thread.sleep(20)
            idle(0)
        }
        assertTrue(done())
    }

    private fun events(id: String) = TrackApi.recordedEvents().filter { it.id == id }

    @Test
    fun withNoAccountItSignsInAndTheSignInRefreshesTheUserInfo() {
        val activity = launch()
        // The sign-in and user-info load start by themselves on launch; no account is set up
        // beforehand.
        await { activity.viewModel.userInfo.value != null }
        assertTrue(UserServiceHelper.isLoggedIn())
        assertEquals("Local User", activity.viewModel.userInfo.value?.accountInfo?.nickName)
        assertEquals("Gold member", activity.viewModel.userInfo.value?.ecInfo?.levelName)
    }

    @Test
    fun notificationsOffSaveTheGuidePromptAfterTheDelayAndAGrantIsStoredAndReported() {
        // Notifications are off before launch, so the status is reported as "close" and the guide
        // is saved.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = launch()
        assertEquals("close", events("notification_status").last().values["status"])
        val guide = EasyDataStore.getString("home_notice_dialog_info", "")
        // The stored guide is JSON text; it is also passed as the assertion message to show what
        // was saved.
        assertTrue(guide, "\"id\":\"guide-us-1\"" in guide && "Stay in the loop" in guide)
        // 3000 ms matches the configured notification-permission delay, after which the permission
        // is requested with code 300.
        idle(3000)
        assertEquals(300, shadowOf(activity).lastRequestedPermission.requestCode)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])

        val told = RxBus.get().receiveEvent("rx_event_notification_success", Any::class.java).test()
        // Notifications are enabled before the result arrives, so the check after the grant sees
        // them on.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        activity.onRequestPermissionsResult(300, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle(300)
        told.assertValueCount(1)
        assertEquals("Notifications are on", ShadowToast.getTextOfLatestToast())
        // The server records "open" for this visitor id.
        assertEquals("open", MainRoutes.notificationStatus(AppServiceHelper.getVisitorId()))
    }

    @Test
    fun aScanOfDiscoverAndAShareEarnTheirCoins() {
        val activity = launch()
        ((activity.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(HomeTab.DISCOVERY.index)).performClick()
        // The first 9000 ms pass before counting, so only a toast shown in the next 1500 ms
        // counts; exactly one must appear, worth 5 coins.
        idle(9000)
        val before = ShadowToast.shownToastCount()
        idle(1500)
        assertEquals(before + 1, ShadowToast.shownToastCount())
        assertEquals("You got 5 coins", ShadowToast.getTextOfLatestToast())
        // A thumb-up in Discover, sent as "r1", earns 2 coins.
        RxBus.get().sendEvent("rx_event_discover_thumb_up", "r1")
        idle()
        assertEquals("You got 2 coins", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anInstallReferrerWithAClickIdIsSavedAndReportedAndOneWithoutIsNot() {
        // The Play Store package, service and bind action are registered so that the
        // install-referrer client finds and binds the service.
        val component = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val packages = shadowOf(app.packageManager)
        @Suppress("DEPRECATION")
        packages.installPackage(PackageInfo().apply { packageName = component.packageName; versionCode = 80837300 })
        packages.addServiceIfNotPresent(component)
        packages.addIntentFilterForService(component, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        var referrer = "utm_source=ads"
        // The stub reads referrer when it is called, so changing the variable before the second
        // launch changes the answer.
        shadowOf(app).setComponentNameAndServiceForBindService(component, object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
        })
        // Only click ids reported after this point are compared.
        val reported = MainRoutes.reportedClickIds().size
        launch()
        // With no click id there is nothing to wait for, so a fixed real sleep lets the referrer
        // call finish.
        Thread.sleep(300)
        idle()
        assertEquals("", EasyDataStore.getString("impact_click_id", ""))
        referrer = "utm_source=ads&clickId=c42"
        launch()
        await { EasyDataStore.getString("impact_click_id", "") == "c42" }
        // The id c42 is both stored and reported exactly once.
        assertEquals(listOf("c42"), MainRoutes.reportedClickIds().drop(reported))
    }

    @Test
    fun afterTheSplashTheVersionCheckAndCommonModuleRunAndTheUrlsAreKept() {
        launch()
        // The subscription is made before the splash-end event, so the common-module signal is
        // caught.
        val common = RxBus.get().receiveEvent("rx_event_show_common_module", Any::class.java).test()
        RxBus.get().sendEvent("rx_event_splash_end", Any())
        // 1100 ms covers the delay before the version check shows its dialog.
        idle(1100)
        common.assertValueCount(1)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Faster pages and fixes.", dialog.findViewById<TextView>(android.R.id.message).text)
        assertTrue(EasyDataStore.getString("url_config", "").contains("https://www.store.example/cart"))
    }

    @Test
    fun theReviewPromptNeedsTwoDaysOfUseInTheLastWeek() {
        // The factory is replaced so the review flow uses Play Core's FakeReviewManager instead of
        // a real Play service.
        GoogleReviewAppHelper.reviewManagerFactory = { FakeReviewManager(it) }
        launch()
        // Marks the day two days back as a day of use.
        EasyDataStore.putBoolean(DateUtil.getDateString(-2), true)
        GoogleReviewAppHelper.showReview(GoogleReviewAppHelper.ReviewSourceType.NATIVE)
        // Showing the review marks today as used.
        await { EasyDataStore.getBoolean(DateUtil.getDateString(0), false) == true }
        Thread.sleep(200)
        // With only today and the day two days back marked, no popup event is recorded; the 200 ms
        // sleep gives a late event time to appear.
        assertEquals(0, events("Googleplay_popup").size)
        // Adding the day five days back makes the next call record the popup.
        EasyDataStore.putBoolean(DateUtil.getDateString(-5), true)
        GoogleReviewAppHelper.showReview(GoogleReviewAppHelper.ReviewSourceType.NATIVE)
        await { events("Googleplay_popup").isNotEmpty() }
        assertEquals("After browsing", events("Googleplay_popup").last().values["status"])
        // Ten seconds later the Play review flow runs; when it ends, the time is kept.
        await { idle(1000); EasyDataStore.getLong("review_show_time", 0) > 0 }
    }

    @Test
    fun aStoredImeiResultIsReportedOnceAndCleared() {
        // The stored result is reported on launch and then cleared.
        EasyDataStore.putString("require_rcc_imei_result", "passed")
        launch()
        await { EasyDataStore.getString("require_rcc_imei_result", "x").isEmpty() }
        assertEquals(listOf(mapOf("value" to "passed")), events("require_rcc_imei_result").map { it.values })
        // A second launch finds the value cleared and reports nothing more.
        launch()
        Thread.sleep(200)
        assertEquals(1, events("require_rcc_imei_result").size)
    }
}
