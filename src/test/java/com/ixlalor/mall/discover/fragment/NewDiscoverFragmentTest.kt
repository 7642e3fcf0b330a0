/*
 * Runs NewDiscoverFragment in a bare FragmentActivity against the StoreServer, which is started
 * once for the class. The test checks three things. The tab labels must show, with the empty view
 * until the Reviews tab is picked. Reviews must load page by page. A like must raise the count and
 * send a thumb-up event carrying the review id.
 */
package com.ixlalor.mall.discover.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.mall.discover.R
import com.ixlalor.stub.server.StoreServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewDiscoverFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StoreServer.start()
        }
    }

    @After
    fun reset() {
        // Drops the io scheduler override so later tests use real threads.
        RxJavaPlugins.reset()
    }

    @Test
    fun theDiscoverTabShowsItsHeaderAndTheReviewsPageByPageWithLikes() {
        // io work runs on the calling thread, so each response is in place by the time the main
        // looper is idled.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, NewDiscoverFragment()).commitNow()
        val root = activity.findViewById<View>(android.R.id.content)
        val tabReview = root.findViewById<TextView>(R.id.tab_review)
        assertEquals("Discover", root.findViewById<TextView>(R.id.tab_discover).text)
        assertEquals("Reviews", tabReview.text)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.content_empty).visibility)

        tabReview.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.content_empty).visibility)
        // The 12 reviews come in pages of 10: the list is filled once scrolled to its end.
        assertEquals(10, list.adapter!!.itemCount)
        // Reaching the last of the first 10 items makes the list fetch the next page, which brings
        // the remaining 2.
        list.scrollToPosition(9)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(12, list.adapter!!.itemCount)

        // Subscribes before the click so the thumb-up event is not missed.
        val task = RxBus.get().receiveEvent("rx_event_discover_thumb_up", Any::class.java).test()
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ava", item.findViewById<TextView>(R.id.user_name).text)
        val like = item.findViewById<TextView>(R.id.tv_like)
        // The count is read from the screen, so the test holds whatever number the server sends.
        val before = like.text.toString().toInt()
        like.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The holder is looked up again because the item may be rebound after the like.
        assertEquals((before + 1).toString(), list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_like).text)
        task.assertValue("r1")
    }
}
