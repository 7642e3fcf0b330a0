/*
 * Writes app logs to logcat under one tag, at debug, info or error level.
 */
package com.heytap.store.platform.tools

import android.util.Log

object LogUtils {
    private const val TAG = "Store"

    @JvmStatic
    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
