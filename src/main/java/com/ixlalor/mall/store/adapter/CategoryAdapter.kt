package com.ixlalor.mall.store.adapter

/** The home category list; its work waits while the splash covers the screen. */
class CategoryAdapter {
    companion object {
        private var splashShowing = false

        @JvmStatic
        fun setSplashShowing(showing: Boolean) {
            splashShowing = showing
        }

        @JvmStatic
        fun isSplashShowing(): Boolean = splashShowing
    }
}
