/*
 * Exercises the search page under Robolectric against a local server: the default panel of popular
 * words, quick links and history, the suggestions shown while typing, and how a submit or a tap
 * opens a search address and updates the stored history. Rx io and computation work runs on the
 * calling thread, so requests and the typing debounce finish inline, and settle() then runs the
 * main looper so replies reach the views. Each test opens the page through its own start method
 * and checks what was opened by reading the data of the next started intent. History is read and
 * written through SearchCacheUtils to set up and check state.
 */
package com.ixlalor.mall.search

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.mall.search.cache.SearchCacheUtils
import com.ixlalor.stub.server.StoreServer
import com.ixlalor.store.global.ConfigManager
import com.oplus.nearx.track.TrackApi
import com.rennovia.mall.search.R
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
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    companion object {
        /**
         * The base of every search the page opens: a keyword parameter, plus an id parameter for
         * typed or suggested words.
         */
        const val SEARCH_URL = "https://www.store.example/search"

        @JvmStatic
        @BeforeClass
        fun startServer() {
            StoreServer.start()
        }
    }

    private lateinit var controller: ActivityController<SearchActivity>
    /**
     * Reads the activity from the controller each time, so it stays current across pause and
     * resume.
     */
    private val page get() = controller.get()

    @Before
    fun runRxInline() {
        // Requests and the typing debounce run on the calling thread; replies come on the main looper.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun theDefaultPanelShowsPopularWordsLinksAndTheStoredHistory() {
        // Requested before open(), so the page's first load can use it.
        ConfigManager.requestConfig()
        open()
        assertEquals("Wireless earbuds", input().hint.toString())
        val shown = shown()
        assertTrue(shown.containsAll(listOf("Popular searches", "Wireless earbuds", "Hot", "Phone case", "New")))
        assertTrue(shown.containsAll(listOf("Quick links", "Track my order", "Tablets")))
        // No history has been stored yet, so the history list is hidden.
        assertFalse(view(R.id.recycler_view_history).isShown)

        SearchCacheUtils.addSearchWord("tablet")
        // History is read again on resume, so pausing and resuming shows the word added straight
        // to the cache.
        controller.pause().resume()
        settle()
        assertTrue(shown().containsAll(listOf("Search history", "tablet")))
    }

    @Test
    fun typingShowsTheMatchingSuggestionsOrTheEmptyState() {
        open()
        input().setText("charg")
        settle()
        // Only the rows currently attached to the list are read.
        val words = items(R.id.recycler_view_searching).map { it.requireViewById<TextView>(R.id.tv_des).text as Spanned }
        assertEquals(listOf("Wireless charger", "Phone charger", "Fast charger", "Charging cable"), words.map { it.toString() })
        // The typed text is coloured inside each suggestion. In "Wireless charger", "charg" covers
        // characters 9 to 13, so the span runs from 9 to 14 with the end exclusive.
        val typed = words[0].getSpans(0, words[0].length, ForegroundColorSpan::class.java).single()
        assertEquals(9 to 14, words[0].getSpanStart(typed) to words[0].getSpanEnd(typed))

        // With no matches, the empty image shows and the suggestion list hides; an empty input
        // goes back to the default panel.
        input().setText("zzz")
        settle()
        assertTrue(view(R.id.iv_sug_empty).isShown)
        assertFalse(view(R.id.recycler_view_searching).isShown)

        input().setText("")
        settle()
        assertTrue(view(R.id.recycler_view_popular).isShown)
        assertFalse(view(R.id.searching_layout).isShown)
    }

    @Test
    fun submittingSearchesTheInputOrTheHint() {
        open()
        val hint = input().hint
        // tv_cancel works as the search button. When the hint is the generic search string, it
        // starts nothing and stores no history.
        input().hint = page.getString(com.ixlalor.store.base.component.R.string.search)
        view(R.id.tv_cancel).performClick()
        assertNull(shadowOf(page).nextStartedActivity)
        assertEquals(emptyList<String>(), SearchCacheUtils.getSearchTexts())

        input().hint = hint
        view(R.id.tv_cancel).performClick()
        // With a real hint, the hint is searched: the space is encoded as %20 and no id is added.
        assertEquals("$SEARCH_URL?keyword=Wireless%20earbuds", opened())

        input().setText("phone")
        settle()
        // The keyboard search action searches the typed text with an id, puts the word first in
        // history and records a search_button_click event.
        input().onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(opened().matches(Regex("$SEARCH_URL\\?keyword=phone&id=\\d+")))
        // Newest first: "phone", then the hint word stored by the earlier search.
        assertEquals(listOf("phone", "Wireless earbuds"), SearchCacheUtils.getSearchTexts())
        val event = TrackApi.recordedEvents().last()
        assertEquals("search_button_click" to "phone", event.id to event.values["search_words"])
    }

    @Test
    fun tappingAWordALinkAHistoryChipOrASuggestionOpensIt() {
        open()
        items(R.id.recycler_view_popular)[1].performClick()
        assertEquals("$SEARCH_URL?keyword=Phone%20case", opened())
        // Tapping the second word (index 1) records button_site 2, so the value is the position
        // plus one.
        assertEquals(2, TrackApi.recordedEvents().last().values["button_site"])
        // A link either opens its own address (Track my order) or searches its title (Tablets),
        // and the chips below show that both are added to history.
        items(R.id.recycler_view_link)[0].performClick()
        assertEquals("https://www.store.example/orders", opened())
        items(R.id.recycler_view_link)[2].performClick()
        assertEquals("$SEARCH_URL?keyword=Tablets", opened())

        controller.pause().resume()
        settle()
        val chips = items(R.id.recycler_view_history)
        assertEquals(listOf("Tablets", "Track my order", "Phone case"), chips.map { (it as TextView).text.toString() })
        // A history chip opens what its entry opened: the order page for the link, or a search for
        // a word.
        chips[1].performClick()
        assertEquals("https://www.store.example/orders", opened())
        chips[2].performClick()
        assertEquals("$SEARCH_URL?keyword=Phone%20case", opened())

        input().setText("watch")
        settle()
        // A tapped suggestion searches its full text with an id, goes first in history, and
        // records the typed text as input_words.
        items(R.id.recycler_view_searching)[0].performClick()
        assertTrue(opened().startsWith("$SEARCH_URL?keyword=Smart%20watch&id="))
        assertEquals("Smart watch", SearchCacheUtils.getSearchTexts().first())
        assertEquals("watch", TrackApi.recordedEvents().last().values["input_words"])
    }

    @Test
    fun clearingTheInputAndTheHistoryAndGoingBack() {
        SearchCacheUtils.addSearchWord("tablet")
        open()
        input().setText("phone")
        settle()
        // The clear icon shows only while the input has text.
        assertTrue(view(R.id.iv_clear).isShown)
        view(R.id.iv_clear).performClick()
        settle()
        assertEquals("", input().text.toString())
        assertFalse(view(R.id.iv_clear).isShown)
        // Clearing the input returns to the default panel, where the stored history is visible.
        assertTrue(view(R.id.recycler_view_history).isShown)

        // iv_delete empties the stored history and hides its list.
        view(R.id.iv_delete).performClick()
        settle()
        assertFalse(view(R.id.recycler_view_history).isShown)
        assertEquals(emptyList<String>(), SearchCacheUtils.getSearchTexts())

        view(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
    }

    /**
     * Builds the activity from the intent that the page's start method fired on the application,
     * so the real launch intent is used.
     */
    private fun open() {
        val app = RuntimeEnvironment.getApplication()
        SearchActivity.start(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        controller = Robolectric.buildActivity(SearchActivity::class.java, intent).setup()
        settle()
    }

    /**
     * Three 20 ms passes, so work posted while an earlier pass runs, such as a reply after the
     * debounce, also gets to run.
     */
    private fun settle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /**
     * Takes the next started activity, and fails if none was started or it has no data.
     */
    private fun opened(): String = shadowOf(page).nextStartedActivity.dataString!!

    private fun input() = page.requireViewById<EditText>(R.id.et_input)

    private fun view(id: Int) = page.requireViewById<View>(id)

    /**
     * Only the children currently attached to the list are returned, which are the rows laid out
     * on screen.
     */
    private fun items(id: Int) = page.requireViewById<RecyclerView>(id).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /**
     * Collects the text of each TextView, skipping any subtree that is not shown, so it lists only
     * what a user could see.
     */
    private fun shown(view: View = page.window.decorView): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }
}
