/*
 * Shows a short toast from the application context.
 */
package com.heytap.store.platform.tools

import android.widget.Toast

object ToastUtils {
    @JvmStatic
    fun show(msg: String) {
        Toast.makeText(ContextGetterUtils.getContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
