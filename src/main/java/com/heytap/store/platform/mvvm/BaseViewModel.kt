package com.heytap.store.platform.mvvm

/** The base of every page's view model; pages make theirs in createViewModel(). */
open class BaseViewModel
