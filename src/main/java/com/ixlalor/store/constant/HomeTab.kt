package com.ixlalor.store.constant

/** The home screen's tabs, by their place in the bottom bar. */
enum class HomeTab(val index: Int) {
    STORE(0),
    DISCOVERY(1),
    SUPPORT(2),
    ACCOUNT(3)
}
