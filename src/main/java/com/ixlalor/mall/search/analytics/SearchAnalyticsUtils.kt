/*
 * Reports search-page interactions through AppServiceHelper.trackEvent. Each call passes
 * SEARCH_MODULE first, then a specific Event name, then a map of Key constants to values. Every
 * map carries the caller's searchId and a module value fixed to "Android". The values mix String
 * and Int, so each map is inferred as Map<String, Any>.
 */
package com.ixlalor.mall.search.analytics

import com.ixlalor.servicehelper.AppServiceHelper

object SearchAnalyticsUtils {

    fun trackSearchButtonClick(searchId: String, searchWord: String) {
        AppServiceHelper.trackEvent(
            SearchAnalytics.Event.SEARCH_MODULE,
            SearchAnalytics.Event.SEARCH_BUTTON_CLICK,
            mapOf(
                SearchAnalytics.Key.KEY_SEARCH_ID to searchId,
                SearchAnalytics.Key.KEY_SEARCH_WORDS to searchWord,
                SearchAnalytics.Key.KEY_MODULE to "Android"
            )
        )
    }

    /**
     * buttonSite is the item's position, stored as an Int under button_site without conversion. It
     * is also used by trackSearchPopularClick.
     */
    fun trackSearchHistoryClick(searchId: String, searchWord: String, buttonSite: Int) {
        AppServiceHelper.trackEvent(
            SearchAnalytics.Event.SEARCH_MODULE,
            SearchAnalytics.Event.SEARCH_HISTORY_CLICK,
            mapOf(
                SearchAnalytics.Key.KEY_SEARCH_ID to searchId,
                SearchAnalytics.Key.KEY_SEARCH_WORDS to searchWord,
                SearchAnalytics.Key.KEY_BUTTON_SITE to buttonSite,
                SearchAnalytics.Key.KEY_MODULE to "Android"
            )
        )
    }

    fun trackSearchPopularClick(searchId: String, searchWord: String, buttonSite: Int) {
        AppServiceHelper.trackEvent(
            SearchAnalytics.Event.SEARCH_MODULE,
            SearchAnalytics.Event.SEARCH_POPULAR_CLICK,
            mapOf(
                SearchAnalytics.Key.KEY_SEARCH_ID to searchId,
                SearchAnalytics.Key.KEY_SEARCH_WORDS to searchWord,
                SearchAnalytics.Key.KEY_BUTTON_SITE to buttonSite,
                SearchAnalytics.Key.KEY_MODULE to "Android"
            )
        )
    }

    /**
     * Parameter order differs from key order: sugWords goes under search_words and inputWords
     * under input_words. Both are Strings, so swapped arguments at a call site would compile and
     * silently mislabel the event.
     */
    fun trackSearchSugClick(searchId: String, inputWords: String, buttonSite: Int, sugWords: String) {
        AppServiceHelper.trackEvent(
            SearchAnalytics.Event.SEARCH_MODULE,
            SearchAnalytics.Event.SEARCH_SUG_CLICK,
            mapOf(
                SearchAnalytics.Key.KEY_SEARCH_ID to searchId,
                SearchAnalytics.Key.KEY_SEARCH_WORDS to sugWords,
                SearchAnalytics.Key.KEY_INPUT_WORDS to inputWords,
                SearchAnalytics.Key.KEY_BUTTON_SITE to buttonSite,
                SearchAnalytics.Key.KEY_MODULE to "Android"
            )
        )
    }


    /**
     * This is the only event carrying no words, just search_id and module.
     */
    fun trackSearchPageView(searchId: String) {
        AppServiceHelper.trackEvent(
            SearchAnalytics.Event.SEARCH_MODULE,
            SearchAnalytics.Event.SEARCH_PAGE_VIEW,
            mapOf(
                SearchAnalytics.Key.KEY_SEARCH_ID to searchId,
                SearchAnalytics.Key.KEY_MODULE to "Android"
            )
        )
    }

    /**
     * Uses the same keys as trackSearchSugClick minus button_site. sugWords is a single String, so
     * any group of shown suggestions must already be combined into one value.
     */
    fun trackSearchSugPageView(searchId: String, inputWords: String, sugWords: String) {
        AppServiceHelper.trackEvent(
            SearchAnalytics.Event.SEARCH_MODULE,
            SearchAnalytics.Event.SEARCH_SUG_PAGE_VIEW,
            mapOf(
                SearchAnalytics.Key.KEY_SEARCH_ID to searchId,
                SearchAnalytics.Key.KEY_INPUT_WORDS to inputWords,
                SearchAnalytics.Key.KEY_SEARCH_WORDS to sugWords,
                SearchAnalytics.Key.KEY_MODULE to "Android"
            )
        )
    }

}
