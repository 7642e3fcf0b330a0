/*
 * Checks that search history lists the newest word first, moves a repeated word to the front
 * instead of adding it twice, and is empty after clearing.
 */
package com.ixlalor.mall.search.cache

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchCacheUtilsTest {

    @Test
    fun historyIsNewestFirstWithoutDuplicatesAndClears() {
        SearchCacheUtils.addSearchWord("phone")
        SearchCacheUtils.addSearchWord("buds")
        // Adding "phone" again moves it ahead of "buds", and the list stays two long.
        SearchCacheUtils.addSearchWord("phone")
        assertEquals(listOf("phone", "buds"), SearchCacheUtils.getSearchTexts())

        SearchCacheUtils.clearSearchHistory()
        assertEquals(emptyList<String>(), SearchCacheUtils.getSearchTexts())
    }
}
