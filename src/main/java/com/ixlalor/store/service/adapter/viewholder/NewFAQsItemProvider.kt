/*
 * Shows a FAQ module as a NewFAQsView in which each module action becomes one question row titled
 * with the action's text, under the module's main title. On bind the provider sets the data, then
 * attaches a click listener that runs the tapped row's action and reports an analytics event with
 * its text, then sends every action URI to WebViewManager for preloading. Rows and actions share
 * one index because the rows are built from the actions in order.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.faqs.OnItemClickListener
import com.ixlalor.store.base.component.newfaq.NewFAQViewEntity
import com.ixlalor.store.base.component.newfaq.NewFAQsView
import com.ixlalor.store.base.component.newfaq.NewFAQsViewEntity
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule

class NewFAQsItemProvider : BaseItemProvider<ServiceModule>() {

    override val itemViewType: Int = ServiceModule.ModuleType.FAQ_MODULE.ordinal

    // The view is created in code, so no layout resource is used
    override val layoutId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(NewFAQsView(context))
    }

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        (helper.itemView as? NewFAQsView)?.apply {
            setData(buildFaqEntity(item))

            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // getOrNull keeps an out-of-range position from throwing, and handleAction
                    // then gets null. The qualified context picks the provider's context rather
                    // than the view's context, which the apply receiver would otherwise supply.
                    AppServiceHelper.handleAction(item.actions?.getOrNull(position), this@NewFAQsItemProvider.context)
                    // A missing action or text is reported as an empty button name.
                    reportFaqClick(item.actions?.getOrNull(position)?.text.orEmpty())
                }
            })
            // If actions is null the list stays empty, and null URIs are kept as they are.
            val faqUrls = mutableListOf<String?>()
            item.actions?.forEach {
                faqUrls += it.uri
            }
            WebViewManager.preloadUrls(faqUrls)
        }
    }

    private fun reportFaqClick(text: String) {
        AnalyticsHelper.onEvent(
            "FAQ_click",
            mapOf("current_screen" to "Service", "button_name" to text)
        )
    }

    private fun buildFaqEntity(module: ServiceModule): NewFAQsViewEntity {
        val items = mutableListOf<NewFAQViewEntity>()
        module.actions?.forEach {
            // The second value is always blank, so only the action text fills each row.
            items += NewFAQViewEntity(it.text, "")
        }
        // When actions is null the entity still carries the title, with no rows.
        return NewFAQsViewEntity(module.mainTitle, items)
    }
}
