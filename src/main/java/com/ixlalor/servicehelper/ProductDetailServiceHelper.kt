package com.ixlalor.servicehelper

import android.content.Context
import com.heytap.store.platform.tools.LogUtils

/**
 * Opens a product's detail. The app has no native product page, so the detail always opens the
 * way the caller's [fallback] gives (its web page).
 */
object ProductDetailServiceHelper {
    fun openProductDetail(
        productCode: String?,
        detailUrl: String?,
        context: Context,
        source: String,
        fallback: () -> Unit
    ) {
        LogUtils.debug("product detail $productCode from $source: $detailUrl")
        fallback()
    }
}
