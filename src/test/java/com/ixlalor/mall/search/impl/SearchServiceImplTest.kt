/*
 * Checks the search service that other modules use. It starts the search page in a new task, and
 * it exposes the history as a JSON array string, newest first, or an empty string when there is
 * none.
 */
package com.ixlalor.mall.search.impl

import android.content.Intent
import com.ixlalor.mall.search.SearchActivity
import com.ixlalor.search.service.ISearchService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchServiceImplTest {

    private val service: ISearchService = SearchServiceImpl()

    @Test
    fun otherModulesOpenThePageAndReadAndChangeItsHistory() {
        val app = RuntimeEnvironment.getApplication()
        service.start(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, started.component?.className)
        // The new-task flag is needed because the page is started from the application context,
        // not from an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        // No history gives an empty string, not an empty JSON array.
        assertEquals("", service.getSearchHistory())
        service.updateSearchHistory("phone")
        service.updateSearchHistory("watch")
        assertEquals("[\"watch\",\"phone\"]", service.getSearchHistory())
        service.clearSearchHistory()
        assertEquals("", service.getSearchHistory())
    }
}
