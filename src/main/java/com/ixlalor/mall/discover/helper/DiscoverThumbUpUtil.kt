package com.ixlalor.mall.discover.helper

import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.store.constant.HomeTab

/**
 * Thumb-up task: a like given while the Discover tab is selected sends
 * `rx_event_discover_thumb_up`; likes on other tabs do not count.
 */
object DiscoverThumbUpUtil {
    private var selectedTab = HomeTab.STORE.index

    fun onTabSelected(position: Int) {
        selectedTab = position
    }

    /** The Discover feed calls this when the user likes a post. */
    fun onThumbUp() {
        if (selectedTab == HomeTab.DISCOVERY.index) {
            RxBus.get().sendEvent("rx_event_discover_thumb_up", Any())
        }
    }
}
