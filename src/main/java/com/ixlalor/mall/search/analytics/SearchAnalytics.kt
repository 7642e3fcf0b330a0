/*
 * String constants for search analytics: Event names, with SEARCH_MODULE passed as the first
 * argument of every call in SearchAnalyticsUtils, and Key names used in the parameter maps.
 */
package com.ixlalor.mall.search.analytics

object SearchAnalytics {

    object Event {
        const val SEARCH_MODULE = "search_module"
        const val SEARCH_PAGE_VIEW = "search_page_view"
        const val SEARCH_BUTTON_CLICK = "search_button_click"
        const val SEARCH_HISTORY_CLICK = "search_history_click"
        const val SEARCH_POPULAR_CLICK = "search_popular_click"
        const val SEARCH_SUG_CLICK = "search_sug_click"
        const val SEARCH_SUG_PAGE_VIEW = "search_sug_page_view"
    }

    object Key {
        /**
         * For suggestion events this holds the chosen suggestion, while KEY_INPUT_WORDS holds the
         * typed text.
         */
        const val KEY_SEARCH_WORDS = "search_words"

        /**
         * 用户输入的字符
         */
        const val KEY_INPUT_WORDS = "input_words"

        /**
         * 按钮位置
         */
        const val KEY_BUTTON_SITE = "button_site"

        const val KEY_SEARCH_ID = "search_id"

        const val KEY_MODULE = "module"

    }
}
