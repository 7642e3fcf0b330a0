/*
 * Fills a reused ComponentCard with the product's image, name and price. All three share one tap
 * handler, which asks ProductDetailServiceHelper to open the product by its code and uri and
 * passes the module's action as a lambda.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.ProductDetailServiceHelper
import com.ixlalor.store.base.component.ComponentCard
import com.ixlalor.store.base.component.addImage
import com.ixlalor.store.base.component.addText
import com.ixlalor.store.service.data.repo.ServiceModule

/**
 * Row provider for PRODUCT_IMAGE_MODULE: one product's image, name and price; a tap opens the
 * product, or runs the module's action when the product cannot be opened.
 */
class SingleProductItemProvider : BaseItemProvider<ServiceModule>() {
    override val itemViewType: Int = ServiceModule.ModuleType.PRODUCT_IMAGE_MODULE.ordinal

    override val layoutId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(ComponentCard(context))

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        (helper.itemView as? ComponentCard)?.apply {
            // Clears the last bind's views, so a recycled card shows only this product.
            removeAllViews()
            // Built once per bind and shared by all three views, so the image, the name and the
            // price open the same target.
            val open = {
                ProductDetailServiceHelper.openProductDetail(item.productCode, item.action?.uri, context, "ServiceFragment SingleProductItem") {
                    AppServiceHelper.handleAction(item.action, context)
                }
            }
            // The product's own image comes first; the background media url is used only when
            // productMediaUrl is null.
            addImage(item.productMediaUrl ?: item.backgroundMedia?.url, 160f, open)
            addText(item.productName, 16f, true, open)
            addText(item.nowPriceTag, 14f, true, open)
        }
    }
}
