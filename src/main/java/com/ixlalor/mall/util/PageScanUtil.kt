package com.ixlalor.mall.util

import android.os.Handler
import android.os.Looper
import com.heytap.store.base.core.rxbus.RxBus

/**
 * Page-scan task: a tab that stays selected for [SCAN_MILLIS] counts as scanned, and
 * `rx_event_page_scan` carries its index as a decimal string. Selecting another tab first
 * restarts the count for that tab.
 */
object PageScanUtil {
    const val SCAN_MILLIS = 10_000L

    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    fun onTabSelected(position: Int) {
        pending?.let { handler.removeCallbacks(it) }
        pending = Runnable {
            pending = null
            RxBus.get().sendEvent("rx_event_page_scan", position.toString())
        }.also { handler.postDelayed(it, SCAN_MILLIS) }
    }
}
