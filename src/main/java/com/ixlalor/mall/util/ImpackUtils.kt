package com.ixlalor.mall.util

import com.ixlalor.store.datastore.EasyDataStore

/** The affiliate click id the app was installed through. */
object ImpackUtils {
    private const val CLICK_ID_KEY = "impact_click_id"

    fun saveClickId(clickId: String) {
        EasyDataStore.putString(CLICK_ID_KEY, clickId)
    }
}
