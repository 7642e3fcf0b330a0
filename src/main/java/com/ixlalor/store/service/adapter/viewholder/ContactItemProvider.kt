/*
 * Renders the customer-service module as a ContactView created in code. buildEntity turns the
 * non-null customerServiceCommonEvents into rows, and convert binds them. A row tap goes to
 * AppServiceHelper.handleAction and also sends an analytics event, and the events' uris are
 * preloaded through WebViewManager.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.contact.ContactItemViewEntity
import com.ixlalor.store.base.component.contact.ContactView
import com.ixlalor.store.base.component.contact.ContactViewEntity
import com.ixlalor.store.base.component.faqs.OnItemClickListener
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule

/**
 * 联系客服模块 Provider
 */
class ContactItemProvider : BaseItemProvider<ServiceModule>() {

    /**
     * Uses the ordinal of NEW_CUSTOMER_SERVICE_MODULE as the view type.
     */
    override val itemViewType: Int = ServiceModule.ModuleType.NEW_CUSTOMER_SERVICE_MODULE.ordinal
    /**
     * No layout resource is used, because the view is created directly in onCreateViewHolder.
     */
    override val layoutId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(ContactView(context))

    /**
     * Null events are dropped, so row positions count only non-null events, which the click
     * handler below relies on.
     */
    private fun buildEntity(item: ServiceModule): ContactViewEntity {
        return ContactViewEntity(
            item.title,
            mutableListOf<ContactItemViewEntity>().apply {
                item.customerServiceCommonEvents?.forEach { entity ->
                    if (entity != null) {
                        add(
                            ContactItemViewEntity(
                                entity.title,
                                entity.description,
                                entity.media?.url
                            )
                        )
                    }
                }
            },
        )

    }

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        val itemView = helper.itemView
        if (itemView is ContactView) {
            itemView.data = buildEntity(item)

            // 使用时判空
            itemView.onItemClickListener = object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Positions count the rows built, which skip null events. getOrNull turns an
                    // out-of-range position into a null action rather than an exception.
                    AppServiceHelper.handleAction(
                        item.customerServiceCommonEvents?.filterNotNull()?.getOrNull(position)?.action,
                        context
                    )
                    // A row that cannot be resolved reports an empty button name.
                    reportClick(item.customerServiceCommonEvents?.filterNotNull()?.getOrNull(position)?.title.orEmpty())
                }
            }
            // Keeps one entry per event, with an empty string for a null event or a missing uri,
            // so this list can be longer than the rows shown.
            val urls = mutableListOf<String>()
            item.customerServiceCommonEvents?.forEach {entity->
                urls.add(entity?.action?.uri ?: "")
            }
            WebViewManager.preloadUrls(urls)
        }
    }

    private fun reportClick(buttonName: String) {
        // Reports under "Contact_entry" with the row title alone, unlike the basic-service module,
        // which appends the position.
        AnalyticsHelper.onEvent(
            "Contact_entry",
            mapOf("current_screen" to "Service", "button_name" to buttonName)
        )
    }

}
