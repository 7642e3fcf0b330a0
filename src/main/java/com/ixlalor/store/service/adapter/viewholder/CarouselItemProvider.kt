/*
 * Renders the slideshow module as a CarouselView inflated from a layout. buildEntity maps each
 * slide to a CarouselItem and attaches a CarouselAction whose click callbacks look the slide up
 * again by position in item.slideShowImages. convert binds that entity and asks WebViewManager to
 * preload each slide's main action uri.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.carousel.CarouselAction
import com.ixlalor.store.base.component.carousel.CarouselEntity
import com.ixlalor.store.base.component.carousel.CarouselItem
import com.ixlalor.store.base.component.carousel.CarouselView
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.R
import com.ixlalor.store.service.data.repo.ServiceModule

/**
 * 轮播图模块 Provider
 */
class CarouselItemProvider : BaseItemProvider<ServiceModule>() {

    /**
     * Uses the ordinal of SLIDESHOW_IMAGE_MODULE as the view type, so it depends on the order of
     * ModuleType's constants.
     */
    override val itemViewType: Int = ServiceModule.ModuleType.SLIDESHOW_IMAGE_MODULE.ordinal

    /**
     * Unused here, because onCreateViewHolder inflates item_slideshow_banner_layout itself.
     */
    override val layoutId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_slideshow_banner_layout, parent, false)
        return BaseViewHolder(view)
    }

    private fun buildEntity(item: ServiceModule): CarouselEntity {
        val carouselItems = mutableListOf<CarouselItem>()
        // Creates one CarouselItem per slide in the same order, so a carousel position is also an
        // index into slideShowImages.
        for (slideShowInfoResponse in item.slideShowImages) {
            val carouselItem = CarouselItem().apply {
                imageUrl = slideShowInfoResponse.imageUrl
                title = slideShowInfoResponse.title.orEmpty()
                subtitle = slideShowInfoResponse.subtitle.orEmpty()
                price = slideShowInfoResponse.product?.nowPriceTag.orEmpty()
                buttonText = slideShowInfoResponse.action?.text.orEmpty()
                secondButtonText = slideShowInfoResponse.secondAction?.text.orEmpty()
                // A null or empty textColor falls back to a fixed default. Any non-empty value
                // goes to Color.parseColor, which throws for strings it cannot parse.
                textColor = if (slideShowInfoResponse.textColor.isNullOrEmpty()) {
                    Color.parseColor("#D9000000")
                } else {
                    Color.parseColor(slideShowInfoResponse.textColor)
                }
                uri = slideShowInfoResponse.uri.orEmpty()
            }
            carouselItems.add(carouselItem)
        }

        return CarouselEntity().apply {
            title = item.mainTitle
            // The carousel always gets an empty subtitle and always autoplays, whatever the module
            // holds.
            subtitle = ""
            items = carouselItems
            time = item.time
            autoPlay = true
        }.also { entity ->
            entity.actionListener = object : CarouselAction() {
                // Indexes slideShowImages directly, so the position must be within the list.
                override fun onMainClick(position: Int, data: CarouselItem) {
                    AppServiceHelper.handleAction(
                        item.slideShowImages[position].action,
                        context
                    )
                }

                // Falls back to the main action when the slide has no secondAction, so the
                // alternate button then behaves like the main one.
                override fun onAltClick(position: Int, data: CarouselItem) {
                    if (item.slideShowImages[position].secondAction != null) {
                        AppServiceHelper.handleAction(
                            item.slideShowImages[position].secondAction,
                            context
                        )
                    } else {
                        AppServiceHelper.handleAction(
                            item.slideShowImages[position].action,
                            context
                        )
                    }
                }

                // Unlike onAltClick, this passes secondAction even when it is null.
                override fun onSecondaryClick(position: Int, data: CarouselItem) {
                    AppServiceHelper.handleAction(
                        item.slideShowImages[position].secondAction,
                        context
                    )
                }

                // Slide changes trigger nothing, and only clicks are handled.
                override fun onSlideChanged(position: Int, data: CarouselItem) {
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        val itemView = helper.itemView
        if (itemView is CarouselView) {
            itemView.data = buildEntity(item)
            // Preloads one entry per slide, which is null where a slide or its action has no uri.
            item.slideShowImages?.map { image ->
                image?.action?.uri
            }?.let { WebViewManager.preloadUrls(it) }

        }
    }

}
