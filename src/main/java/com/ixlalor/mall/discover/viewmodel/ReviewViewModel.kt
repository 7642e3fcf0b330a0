package com.ixlalor.mall.discover.viewmodel

import com.heytap.store.platform.mvvm.BaseViewModel

class ReviewViewModel : BaseViewModel() {
    /**
     * Page numbering starts at 1.
     */
    private var pageIndex: Int = 1

    companion object
}
