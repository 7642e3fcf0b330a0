/*
 * Renders FAQ modules in a multi-type list. The view holder wraps a FAQsView built in code, so
 * layoutId is unused. convert maps the module title and action texts into a FAQsViewEntity. It
 * routes each item click to AppServiceHelper.handleAction and a "question_detail_entry" event, and
 * passes the uri of every action to WebViewManager.preloadUrls.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.faqs.FAQViewEntity
import com.ixlalor.store.base.component.faqs.FAQsView
import com.ixlalor.store.base.component.faqs.FAQsViewEntity
import com.ixlalor.store.base.component.faqs.OnItemClickListener
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule

class FAQsItemProvider : BaseItemProvider<ServiceModule>() {
    override val layoutId: Int = 0
    /**
     * Only modules whose type matches FAQ_MODULE's ordinal are handed to this provider.
     */
    override val itemViewType: Int = ServiceModule.ModuleType.FAQ_MODULE.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(FAQsView(context))
    }

    private fun toViewEntity(module: ServiceModule): FAQsViewEntity {
        val list: MutableList<FAQViewEntity> = mutableListOf()
        module.actions?.forEach {
            // Only the action text is shown; the second field is always an empty string.
            list.add(FAQViewEntity(it.text, ""))
        }
        return FAQsViewEntity(module.title, list)
    }

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        val view = helper.itemView
        // For an item view that is not a FAQsView, binding does nothing.
        if (view is FAQsView) {
            view.setData(toViewEntity(item))
            view.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // A click position outside the action list gives a null action and an empty
                    // tracked title.
                    AppServiceHelper.handleAction(
                        item.actions?.getOrNull(position),
                        context
                    )
                    trackEvent(item.actions?.getOrNull(position)?.text ?: "")
                }
            })
            val urls: MutableList<String?> = mutableListOf()
            item.actions?.forEach {
                // A null action adds a null entry, so each uri keeps the same index as its action.
                urls.add(it?.uri)
            }
            WebViewManager.preloadUrls(urls)
        }
    }

    private fun trackEvent(title: String) {
        AnalyticsHelper.onEvent(
            "question_detail_entry",
            mapOf(
                "current_screen" to "Service",
                "title" to title
            )
        )

    }
}
