package com.ixlalor.store.dispatcher

/** How the store runs: appType 0 is the standalone app. */
class Dispatcher private constructor() {
    val appType: Int = 0

    companion object {
        private val instance = Dispatcher()

        @JvmStatic
        fun getInstance(): Dispatcher = instance
    }
}
