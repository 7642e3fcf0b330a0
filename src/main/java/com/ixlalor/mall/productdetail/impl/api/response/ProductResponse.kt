package com.ixlalor.mall.productdetail.impl.api.response

/** The product-detail payload, as far as this app reads it. */
class ProductResponse(private val productPageResponse: ProductPageResponse? = null) {
    fun getProductPageResponse(): ProductPageResponse? = productPageResponse
}
