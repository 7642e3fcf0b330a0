package com.ixlalor.mall.productdetail.impl.adapter

import com.ixlalor.mall.productdetail.impl.api.response.ProductResponse

/** The product-detail page's adapter, as far as this app calls it: the product it shows. */
class ProductDetailAdapter(private val productResponse: ProductResponse?) {
    fun getProductResponse(): ProductResponse? = productResponse
}
