/*
 * Robolectric tests that host ServiceFragment in a bare FragmentActivity and run its requests
 * against StoreServer, which is started once for the class. Work scheduled on Schedulers.io() runs
 * in place, so each test only needs to idle the main looper before it checks the adapter. Rows are
 * made by calling the adapter directly, and their texts and taps are then checked against the URIs
 * of the activities they start. Other tests cover the cached layout, the refresh triggers and the
 * toolbar's sign-in step. Each start() call builds a fresh activity and fragment and replaces the
 * controller and fragment fields.
 */
package com.ixlalor.store.service

import android.graphics.Rect
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.webview.CommonWebActivity
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.service.adapter.ServiceAdapter
import com.ixlalor.store.service.cache.ServiceCacheUtils
import com.ixlalor.store.service.data.repo.ServiceEntity
import com.ixlalor.stub.server.StoreServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** The Service tab on its own in a plain activity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ServiceFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Runs once, before the first test of the class.
            StoreServer.start()
        }

        const val SUPPORT = "https://www.store.example/support"
    }

    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var fragment: ServiceFragment

    @Before
    fun setUp() {
        // The trampoline runs each task submitted to Schedulers.io() on the calling thread as soon
        // as it is submitted, so results only wait on the main looper.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    /** Adds a new ServiceFragment and resumes it; its first request is under way when this returns. */
    private fun start() {
        // setup() drives the activity through create, start, postCreate and resume, and makes it
        // visible.
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        fragment = ServiceFragment()
        // commitNow runs the transaction synchronously, so the fragment has its view and is
        // resumed when start returns.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /**
     * Advances the main looper's clock by one second and runs every task that falls due in that
     * span.
     */
    private fun idle() = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * The !! throws if the fragment has no binding at the time of the call.
     */
    private val adapter get() = fragment.binding!!.recyclerView.adapter as ServiceAdapter

    /** Every row made and bound as the list makes it, by position. */
    private fun rows(): List<View> = (0 until adapter.itemCount).map { position ->
        val holder = adapter.createViewHolder(fragment.binding!!.recyclerView, adapter.getItemViewType(position))
        // The holders are never attached to the RecyclerView, so this reads every row whether or
        // not the list laid it out.
        adapter.bindViewHolder(holder, position)
        holder.itemView
    }

    /**
     * Depth-first and in child order; an EditText or Button is also a TextView, so its text is
     * included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first TextView whose text matches exactly, in depth-first order, or null if there is
     * none.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * nextStartedActivity takes the intent off the shadow's queue, so each call returns the next
     * started activity, or null when the queue is empty.
     */
    private fun openedUri() = shadowOf(controller.get()).nextStartedActivity?.data?.toString()

    @Test
    @Config(qualifiers = "h2000dp") // tall enough to lay out the hidden row
    fun theTabFetchesItsLayoutAndShowsOneRowPerModuleHidingUnknownOnes() {
        UserServiceHelper.login("test")
        start()
        idle()

        val types = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        // The count includes the two rows of type -1.
        assertEquals(17, types.size)
        // The unsupported trade-in and the unknown module get the empty row, which shows nothing.
        assertEquals(listOf(3, 16), types.indices.filter { types[it] == -1 })
        assertTrue(texts(rows()[16]).isEmpty())
        // The hidden trade-in row takes no space, also after the rows below it were looked up.
        val list = fragment.binding!!.recyclerView
        val offsets = Rect()
        // Asks the first item decoration for row 3's offsets; an empty Rect means zero on every
        // side.
        list.getItemDecorationAt(0).getItemOffsets(offsets, list.findViewHolderForAdapterPosition(3)!!.itemView, list, RecyclerView.State())
        assertEquals(Rect(), offsets)
    }

    @Test
    fun eachRowShowsItsModuleAndActsOnTaps() {
        UserServiceHelper.login("test")
        start()
        idle()
        val rows = rows()
        val shown = rows.flatMap { texts(it) }

        listOf(
            "Ava from Support", "Device details", "Trade in your old phone", "Local User", "System update",
            "Battery drains fast", "How can we help?", "How do I reset my phone?", "Phone 13",
            "Care tips for your phone", "Buds 3", "80W charger", "Phone 12", "Repair status", "Live chat"
        ).forEach { assertTrue(it, it in shown) }
        // The trade-in label must not appear at all, because its row has the empty type.
        assertFalse("Trade-in (not offered here)" in shown)
        // Each label is tapped and the next started intent is checked. Because nextStartedActivity
        // consumes that intent, every check sees only its own tap. "Device details" and "Warranty"
        // both expect the same device URI.
        mapOf(
            "How do I reset my phone?" to "$SUPPORT/faq/reset", "Live chat" to "https://chat-in.example/chat?lang=en",
            "Battery drains fast" to "$SUPPORT/help/battery", "80W charger" to "$SUPPORT/shop/charger",
            "Device details" to "mall://support/device?id=7", "Warranty" to "mall://support/device?id=7",
            "Free shipping" to "$SUPPORT/benefits/shipping", "Extended warranty" to "$SUPPORT/benefits/warranty",
            "Buy now" to "$SUPPORT/shop/phone-13", "Learn more" to "$SUPPORT/phone-13"
        ).forEach { (text, uri) ->
            rows.firstNotNullOfOrNull { find(it, text) }!!.performClick()
            val started = shadowOf(controller.get()).nextStartedActivity
            assertEquals(text, uri, started?.data?.toString())
            // In-app links open the screen the app declares for them, other pages the web screen.
            val screen = if (uri.startsWith("mall:")) DeviceDetailActivity::class.java else CommonWebActivity::class.java
            // resolveActivity with flags 0 gives null when no activity matches, and the comparison
            // then fails.
            assertEquals(text, screen.name, controller.get().packageManager.resolveActivity(started, 0)?.activityInfo?.name)
        }
        // The search box appends what was typed to the search action's uri.
        val search = rows.first { find(it, "Search") != null }
        (search as ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) }.first { it is EditText } as EditText }.setText("battery")
        find(search, "Search")!!.performClick()
        assertEquals("$SUPPORT/search?q=battery", openedUri())
    }

    @Test
    fun aCachedLayoutShowsAtOnceAndRefreshesAndEachTriggerFetchesAgain() {
        // Subscribes before the fragment starts, so an event sent during the first load is
        // recorded.
        val contactUrls = RxBus.get().receiveEvent("rx_event_update_contact_url", String::class.java).test()
        start()
        // Nothing cached: the loading view shows until the first answer.
        val page = fragment.requireView() as ViewGroup
        // Before idle() the first answer has not been delivered, so child 1 must still be visible.
        assertEquals(View.VISIBLE, page.getChildAt(1).visibility)
        idle()
        assertEquals(View.GONE, page.getChildAt(1).visibility)
        // assertValue needs exactly one event, and that event must have this value.
        contactUrls.assertValue("https://chat-in.example/chat?lang=en")
        var cached: ServiceEntity? = null
        // Polls until the cache returns an entity.
        while (cached == null) cached = ServiceCacheUtils.getCachedServiceEntity()

        // A stale cache shows at once, then the refresh replaces it.
        val stale = cached.copy(serviceLayout = cached.serviceLayout!!.copy(modules = cached.serviceLayout!!.modules!!.take(2)))
        // Overwrites the cache entry that the next fragment reads at start-up.
        EasyDataStore.putObject("new_service_module_data_${AppServiceHelper.cacheKeySuffix()}", stale)
        start()
        // Two rows are shown before the looper runs, so the cached layout is shown ahead of any
        // answer.
        assertEquals(2, adapter.itemCount)
        idle()
        assertEquals(16, adapter.itemCount)

        val triggers = listOf<() -> Unit>(
            { controller.pause().resume() },
            { UserServiceHelper.login("test") },
            { RxBus.get().sendEvent("main_screen_rotation", Any()) },
            { fragment.binding!!.refreshLayout.autoRefresh() }
        )
        // The list is emptied before each trigger, so a count of 16 or more shows that this
        // trigger alone refilled it. The check uses >= because the login trigger runs before the
        // later ones.
        triggers.forEachIndexed { index, trigger ->
            adapter.setList(null)
            trigger()
            idle()
            assertTrue("trigger $index", adapter.itemCount >= 16)
        }
    }

    @Test
    fun theToolbarSignsInFirstThenRunsTheLayoutsAction() {
        start()
        idle()
        assertTrue("Sign in for member benefits" in rows().flatMap { texts(it) })
        val toolBar = fragment.binding!!.toolBar.getChildAt(0)

        // The first tap only signs in; the URI check comes after the second tap.
        toolBar.performClick()
        assertTrue(UserServiceHelper.isLoggedIn())
        idle()
        assertTrue("Local User" in rows().flatMap { texts(it) })
        toolBar.performClick()
        assertEquals("$SUPPORT/devices", openedUri())
    }
}
