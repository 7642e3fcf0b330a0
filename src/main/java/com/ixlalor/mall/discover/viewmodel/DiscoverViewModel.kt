/*
 * A view model holding category, tab and sort-order values, each starting at -1.
 */
package com.ixlalor.mall.discover.viewmodel

import com.heytap.store.platform.mvvm.BaseViewModel

class DiscoverViewModel : BaseViewModel() {
    private var categoryId: Int = -1
    private var tabId: Int = -1
    private var sortOrder: String = "-1"

    companion object
}
