package com.heytap.store.base.core.vm

import com.heytap.store.platform.mvvm.BaseViewModel

/** The view model of a page that keeps no state of its own. */
class EmptyBaseVModel : BaseViewModel()
