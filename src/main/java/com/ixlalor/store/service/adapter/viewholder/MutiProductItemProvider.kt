/*
 * Shows a multi-product module as a goods shelf. The provider builds a GoodsShelfView in code, and
 * on each bind it turns the ServiceModule into a GoodsShelfEntity: a header, one goods item per
 * product sale, and a click action. Building that entity also sends the header action link and
 * every product detail link to WebViewManager for preloading. A product click looks up the sale at
 * the same index and opens its product detail, and the header's more click runs the module action.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.ProductDetailServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.base.component.goodsshelf.GoodsItem
import com.ixlalor.store.base.component.goodsshelf.GoodsShelfAction
import com.ixlalor.store.base.component.goodsshelf.GoodsShelfEntity
import com.ixlalor.store.base.component.goodsshelf.GoodsShelfView
import com.ixlalor.store.base.component.header.HeaderEntity
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule

class MutiProductItemProvider(
    val pageName: String
) : BaseItemProvider<ServiceModule>() {
    /**
     * The ordinal of the module type links this provider to modules of that type in the adapter.
     */
    override val itemViewType: Int = ServiceModule.ModuleType.MULTI_PRODUCT_IMAGE_MODULE.ordinal

    // The view is created in code, so no layout resource is used
    override val layoutId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(GoodsShelfView(context))
    }

    /**
     * The safe cast skips binding if the holder's view is not a GoodsShelfView, though
     * onCreateViewHolder always creates one.
     */
    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        (helper.itemView as? GoodsShelfView)?.setData(buildGoodsShelfEntity(item))
    }

    private fun buildGoodsShelfEntity(module: ServiceModule): GoodsShelfEntity {
        val headerEntity = HeaderEntity().apply {
            title = module.mainTitle ?: ""
            moreText = module.action?.text ?: ""
            moreLink = module.action?.uri ?: ""
        }
        // goodsItems and storeProductSales stay index-aligned because exactly one item is added
        // per sale, in order.
        val goodsItems = mutableListOf<GoodsItem>()
        // The first entry is the header action URI, which may be null, and each sale then adds its
        // detail URL or blank. With three sales the list has four entries.
        val urls = mutableListOf<String?>()
        urls.add(module.action?.uri)
        module.storeProductSales.forEach {
            val goodsItem = GoodsItem().apply {
                imageUrl = it.productMediaUrl ?: ""
                name = it.productName ?: ""
                desc = it.desc ?: ""
                discountRateTag = it.discountRateTag ?: ""
                exclusiveGiftTag = it.giftTag ?: ""
                exclusiveDiscountTag = it.appExclusiveTag ?: ""
                nowPriceTag = it.nowPriceTag ?: ""
                // No field of the sale feeds originPrice, so it is always blank here.
                originPrice = ""
            }
            goodsItems += goodsItem
            urls.add(it.productDetailUrl ?: "")
        }
        // Hand the header and product links to the web view manager
        WebViewManager.preloadUrls(urls)
        return GoodsShelfEntity().apply {
            header = headerEntity
            this.goodsItems = goodsItems
            action = object : GoodsShelfAction {
                // Binding an item needs no extra work, so this callback is empty.
                override fun onBind(position: Int, data: GoodsItem) {}
                override fun goodsItemClick(position: Int, data: GoodsItem) {
                    // The click position indexes storeProductSales directly, which relies on the
                    // index alignment with goodsItems set up above.
                    ProductDetailServiceHelper.openProductDetail(
                        module.storeProductSales[position].productCode,
                        module.storeProductSales[position].productDetailUrl,
                        context,
                        "$pageName MutiProductItem"
                    ) {
                        // This trailing lambda opens the detail URL as a plain web page, or a
                        // blank URL if none is set. openProductDetail decides whether it runs.
                        WebServiceHelper.openWebPage(
                            context,
                            module.storeProductSales[position].productDetailUrl ?: ""
                        )
                    }
                }

                override fun headerMoreClick(data: HeaderEntity?) {
                    AppServiceHelper.handleAction(module.action, context)
                }
            }
        }
    }
}
