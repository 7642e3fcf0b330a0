/*
 * Tests PhotoViewActivity under Robolectric with native graphics, for an image and for a video. An
 * image must fill the screen width at the intent's 1200:800 ratio, load, save into MediaStore with
 * a toast, and close. For a video, a FeedsVideoPlayer that is playing hands the video over through
 * SwitchUtil's static player field. The viewer must take over playback, pause and resume with the
 * page, and release on close, returning the finished video to the feed player. png, intent and
 * waitFor build the inputs and poll for async results.
 */
package com.ixlalor.mall.discover.photoview

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.heytap.store.base.core.bean.MediaType
import com.ixlalor.store.base.component.feed.FeedsVideoPlayer
import com.ixlalor.store.base.component.utils.SwitchUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import com.ixlalor.mall.R as AppR
import com.ixlalor.store.base.component.R as ComponentR

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoViewActivityTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The shared GSYVideoManager singleton, whose playing state, prepared state and listener the
     * video test checks.
     */
    private val manager = GSYVideoManager.instance()

    @Before
    fun releasePlayer() {
        // Releasing first keeps a video left by another test from changing these checks.
        GSYVideoManager.releaseAllVideos()
    }

    private fun png(name: String): String {
        val file = File(context.cacheDir, name)
        // A real 60 by 40 PNG file gives Glide something it can decode.
        file.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    private fun intent(type: MediaType, url: String, cover: String = "") = Intent(context, PhotoViewActivity::class.java)
        .putExtra(PhotoViewActivity.MEDIA_TYPE, type.type).putExtra(PhotoViewActivity.MEDIA_URL, url)
        .putExtra(PhotoViewActivity.COVER_URL, cover)
        .putExtra(PhotoViewActivity.MEDIA_WIDTH, 1200).putExtra(PhotoViewActivity.MEDIA_HEIGHT, 800)

    /** Runs the main looper until the condition holds (Glide loads on its own threads). */
    private fun waitFor(condition: () -> Boolean) {
        // At most 300 rounds of idle plus a 10 ms sleep, about 3 seconds, before it fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun thePhotoViewerShowsTheImageAtScreenWidthSavesItAndCloses() {
        val activity = Robolectric.buildActivity(PhotoViewActivity::class.java, intent(MediaType.IMAGE, png("photo.png"))).setup().get()
        val image = activity.findViewById<ImageView>(AppR.id.photo_image)
        val width = context.resources.displayMetrics.widthPixels
        assertEquals(width, image.layoutParams.width)
        // Height keeps the ratio with integer division: a width of 320 gives 320 * 800 / 1200 =
        // 213.
        assertEquals(width * 800 / 1200, image.layoutParams.height)
        waitFor { image.drawable is BitmapDrawable }

        activity.findViewById<View>(AppR.id.download_button).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast())
        // Saving must have inserted a row under the external images collection, seen through the
        // content resolver's recorded inserts.
        assertTrue(shadowOf(context.contentResolver).insertStatements.any { it.uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) })

        activity.findViewById<View>(AppR.id.close_button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theVideoViewerTakesOverThePlayingVideoPausesWithThePageAndReleasesOnClose() {
        // A feed player plays the video and hands it to the viewer from its expand button.
        val url = "https://video.example/clip.mp4"
        val feed = FeedsVideoPlayer(context)
        feed.setUp(url, true, "")
        feed.startButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        feed.findViewById<View>(ComponentR.id.iv_expansion).performClick()
        // The handed-over player sits in SwitchUtil's private static field, read here by
        // reflection.
        val handedOver = SwitchUtil::class.java.getDeclaredField("player").apply { isAccessible = true }
        assertNotNull(handedOver.get(null))

        val controller = Robolectric.buildActivity(PhotoViewActivity::class.java, intent(MediaType.VIDEO, url, png("cover.png"))).setup()
        val player = controller.get().findViewById<FeedsVideoPlayer>(AppR.id.video_player)
        // The player's ratio comes from the width and height extras.
        assertEquals("1200:800", (player.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
        val mUrl = StandardGSYVideoPlayer::class.java.getDeclaredField("mUrl").apply { isAccessible = true }
        assertEquals(url, mUrl.get(player))
        // The viewer becomes the manager's listener, so it now drives the video the feed started.
        assertSame(player, manager.listener())
        // The start button stays hidden while the video plays and returns on pause.
        assertEquals(View.GONE, player.startButton.visibility)
        val cover = player.findViewById<ImageView>(ComponentR.id.thumbImage)
        waitFor { cover.drawable is BitmapDrawable }

        controller.pause()
        assertFalse(manager.isPlaying)
        assertEquals(View.VISIBLE, player.startButton.visibility)
        controller.resume()
        assertTrue(manager.isPlaying)

        controller.get().findViewById<View>(AppR.id.close_button).performClick()
        assertTrue(controller.get().isFinishing)
        // Destroying the page releases the video, so the manager is no longer prepared.
        controller.pause().stop().destroy()
        assertFalse(manager.isPrepared)
        // The feed player got its playback back as finished, and its copy is let go.
        assertEquals(View.VISIBLE, feed.startButton.visibility)
        assertNull(handedOver.get(null))
    }
}
