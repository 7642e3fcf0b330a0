package com.ixlalor.mall.discover.helper

/** Thumb-up task: the tab the user is on, which the Discover likes count for. */
object DiscoverThumbUpUtil {
    var selectedTab = 0
        private set

    fun onTabSelected(position: Int) {
        selectedTab = position
    }
}
