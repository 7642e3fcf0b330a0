/*
 * Tests the splash that NormalSplashDelegate shows over a host activity, with content fetched by
 * SplashDataHelper from a local server. fetch() requests the content, hands it back to the helper
 * and waits until each item's image or video file is on disk. show() builds a plain host activity
 * and shows the splash in it. Splash ends are counted through the rx_event_splash_end event.
 * waitFor() polls with real sleeps and main looper runs, because the files appear without the test
 * driving them, and it fails after 10 seconds.
 */
package com.ixlalor.mall.splash

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.mall.sdk.R
import com.ixlalor.mall.sdk.databinding.SplashLayoutBinding
import com.ixlalor.mall.util.SplashDataHelper
import com.ixlalor.mall.view.MainActivity
import com.ixlalor.stub.server.StoreServer
import com.oplus.tblplayer.TBLMediaPlayer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.ref.WeakReference
import java.time.Duration

/** The splash over the main screen (or a plain host screen), with its content from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NormalSplashDelegateTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started once for the class, so the content request and the media downloads have a
            // server.
            StoreServer.start()
        }
    }

    /**
     * Shared with the delegate: content fetched or an index saved here decides what the next
     * splash shows.
     */
    private val data = SplashDataHelper.getInstance()
    /**
     * Subscribed when the test instance is built, so every end during a test is counted, including
     * one that comes before the first assert.
     */
    private val ends = RxBus.get().receiveEvent("rx_event_splash_end", Any::class.java).test()

    @Before
    fun syncRequests() {
        // Io work runs on the calling thread, so the content request completes inline.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun restore() {
        RxJavaPlugins.reset()
    }

    @Test
    fun withNothingCachedItEndsAtOnceAndTheContentIsKeptWithItsMediaForTheNextStart() {
        // With nothing cached, the splash ends at once and detaches its root, while the content
        // request still goes on and brings the media down.
        val first = show()
        ends.assertValueCount(1)
        assertNull(first.binding?.splashRoot?.parent)

        waitFor { mediaOnDevice() }
        // The second splash finds the stored content and shows its 360-pixel-wide image; it does
        // not end by itself yet, so the end count stays at 1.
        val next = show()
        waitFor { next.binding!!.ivSplash.visibility == View.VISIBLE }
        assertEquals(360, (next.binding!!.ivSplash.drawable as BitmapDrawable).bitmap.width)
        ends.assertValueCount(1)
    }

    @Test
    fun cachedImageShowsOverTheMainScreenWithASkipCountdownAndEndsByItselfThenTheMainScreenGoesOn() {
        fetch()
        val commonModule = RxBus.get().receiveEvent("rx_event_show_common_module", Any::class.java).test()
        // Started as the launcher starts the app.
        val intent = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }
        // The launcher intent sends MainActivity down its normal start path, which shows the
        // splash.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor { main.findViewById<View>(R.id.iv_splash).visibility == View.VISIBLE }
        // An image starts a 3-second countdown.
        assertEquals("Skip(3s)", main.findViewById<TextView>(R.id.tv_skip).text.toString())
        ends.assertNoValues()

        // 3200 ms covers the 3-second countdown, so the splash ends and removes its root from the
        // main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200))
        ends.assertValueCount(1)
        assertNull(main.findViewById<View>(R.id.splash_root))
        // The common module event comes after the splash ends, so another second is idled before
        // it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        commonModule.assertValueCount(1)
    }

    @Test
    fun skipEndsItAtOnce() {
        val splash = showFetched()
        // Skip ends the splash at once, and no second end follows when the countdown would have
        // run out.
        splash.binding!!.tvSkip.performClick()
        ends.assertValueCount(1)
        assertNull(splash.binding!!.splashRoot.parent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        ends.assertValueCount(1)
    }

    @Test
    fun tappingTheImageOrItsButtonRunsTheContentsAction() {
        val splash = showFetched()
        // Tapping the image ends the splash and opens the content's link.
        splash.binding!!.ivSplash.performClick()
        ends.assertValueCount(1)
        assertEquals(Uri.parse("https://www.shop.example/store/sale"), opened(splash))

        // The saved index decides which item the next splash shows; that item has a Shop now
        // button with the same link.
        data.setContentIndex(0)
        data.saveContentIndex()
        val again = showFetched(fetch = false)
        val button = again.binding!!.tvAction
        assertEquals("Shop now", button.text.toString())
        button.performClick()
        assertEquals(Uri.parse("https://www.shop.example/store/sale"), opened(again))
    }

    @Test
    fun videoStartsMutedAndTheCountdownFollowsItsLength() {
        fetch()
        // Index 1 picks the video item, and its countdown follows the video's length of 5 seconds.
        data.setContentIndex(1)
        data.saveContentIndex()
        val splash = show()
        val video = splash.binding!!.videoView
        waitFor { video.visibility == View.VISIBLE }
        assertEquals("Skip(5s)", splash.binding!!.tvSkip.text.toString())
        // Reflection reads the private player to check that the video starts muted.
        val player = video.javaClass.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(video)
        assertEquals(0f, (player as TBLMediaPlayer).volume)
        assertTrue(video.getIsPlaying())
        // Its size came before its frame was laid out: it fills the frame.
        val frame = video.parent as View
        assertEquals(frame.width to frame.height, video.width to video.height)

        // 5200 ms covers the 5-second countdown, so the splash ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200))
        ends.assertValueCount(1)
    }

    @Test
    fun aVideoToldItsSizeInALaidOutFrameFillsItsHeightAtTheVideosRatio() {
        fetch()
        // Here the frame is laid out before the video path is set, the opposite order to the test
        // above.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val splash = DataBindingUtil.inflate<SplashLayoutBinding>(host.layoutInflater, R.layout.splash_layout, null, false)
        splash.adContainer.visibility = View.VISIBLE
        host.setContentView(splash.root)
        shadowOf(Looper.getMainLooper()).idle()
        // Listeners are bound and playback resumed by hand because no delegate drives this view.
        val video = splash.videoView.apply { bindListeners(); resumePlayback() }
        // Plays the second content item's downloaded video file.
        video.setVideoPath("file://" + data.getSplashInfo()!!.openScreenContentList!![1].videoLocalPath)
        shadowOf(Looper.getMainLooper()).idle()
        // The frame is taller than 720:1280 allows, so the height is kept and the width follows.
        val frame = video.parent as View
        // Worked example: a frame 1000 tall keeps a height of 1000 and gets a width of 1000 × 720
        // / 1280 = 562 after truncation.
        assertEquals(frame.height to (frame.height * 720f / 1280).toInt(), video.layoutParams.height to video.layoutParams.width)
    }

    private fun show(): NormalSplashDelegate {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Each call builds a new host, which the delegate holds only weakly.
        return NormalSplashDelegate(WeakReference(host)).also { it.show() }
    }

    private fun showFetched(fetch: Boolean = true): NormalSplashDelegate {
        if (fetch) fetch()
        val splash = show()
        // Waiting for the image and checking that the default image is hidden confirm that the
        // fetched content is what shows.
        waitFor { splash.binding!!.ivSplash.visibility == View.VISIBLE }
        assertFalse(splash.binding!!.ivDefault.isShown)
        return splash
    }

    private fun fetch() {
        // The callback hands the fetched info back to the helper, and the next line waits for its
        // media files.
        data.requestSplashInfo { data.handleSplashInfo(data.getSplashInfo()) }
        waitFor { mediaOnDevice() }
    }

    /**
     * Null info or a null list gives null, which == true turns into false, while an empty list
     * counts as true. For each item, the video path is used if set, otherwise the path of the
     * image URI.
     */
    private fun mediaOnDevice() = data.getSplashInfo()?.openScreenContentList?.all {
        val path = it.videoLocalPath ?: it.imageLocalPath?.let { uri -> Uri.parse(uri).path }
        path != null && File(path).isFile
    } == true

    /**
     * Null when the splash started no activity.
     */
    private fun opened(splash: NormalSplashDelegate) =
        shadowOf(splash.binding!!.root.context as AppCompatActivity).nextStartedActivity?.data

    /**
     * Polls every 20 ms, running the main looper each time, and fails with "timed out" after 10
     * seconds of wall time.
     */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
