/*
 * Sends a "Notice_click" analytics event holding the clicked notice text and the product page
 * title taken from the adapter.
 */
package com.ixlalor.mall.productdetail.utils

import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.mall.productdetail.impl.adapter.ProductDetailAdapter

object RibbonUtil {

    fun reportNoticeClick(content: String, adapter: ProductDetailAdapter?) {
        val productResponse = adapter?.getProductResponse()
        val pageResponse = productResponse?.getProductPageResponse()
        // A null adapter or response still sends the event, with "Product Details Page+null" as
        // the screen value.
        val analytics = mapOf(
            Pair("current_screen", "Product Details Page+" + pageResponse?.getPageTitle()),
            Pair("title",content)
        )
        AnalyticsHelper.onEvent("Notice_click",analytics)

    }
}
