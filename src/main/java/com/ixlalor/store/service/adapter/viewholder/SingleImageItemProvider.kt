/*
 * Fills a ComponentCard with an optional topic line and one 160dp image. Both run the module's
 * action on tap, and that action's url is queued for preloading.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.ComponentCard
import com.ixlalor.store.base.component.addImage
import com.ixlalor.store.base.component.addText
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule

/** Row provider for SINGLE_IMAGE_MODULE: the topic and one image; a tap runs the module's action. */
class SingleImageItemProvider : BaseItemProvider<ServiceModule>() {
    override val itemViewType: Int = ServiceModule.ModuleType.SINGLE_IMAGE_MODULE.ordinal

    override val layoutId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(ComponentCard(context))

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        (helper.itemView as? ComponentCard)?.apply {
            // The holder's card may be reused for another module, so its old children are removed
            // first.
            removeAllViews()
            val open = { AppServiceHelper.handleAction(item.action, context) }
            if (!item.topic.isNullOrEmpty()) addText(item.topic, 18f, true, open)
            // Takes the first url that is present: media, then mediaUrl, then imageUrl. For
            // example, with only imageUrl set, that url is shown.
            addImage(item.media?.url ?: item.mediaUrl ?: item.imageUrl, 160f, open)
            WebViewManager.preloadUrls(listOf(item.action?.uri))
        }
    }
}
