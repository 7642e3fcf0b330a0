package com.ixlalor.mall.productdetail.impl.api.response

/** The page part of a product-detail payload. */
class ProductPageResponse(private val pageTitle: String? = null) {
    fun getPageTitle(): String? = pageTitle
}
