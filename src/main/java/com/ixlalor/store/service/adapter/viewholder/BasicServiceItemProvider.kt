/*
 * Renders the basic-service module as a BasicServiceView built in code. convert turns the
 * ServiceModule into a BasicServiceEntity, wires item taps and search to
 * AppServiceHelper.handleAction, and preloads the target uris through WebViewManager. Click
 * positions from the view are mapped back to the module's non-null serviceCommonEvents, so the
 * rows built and the event list must keep the same filtering and order. Each item tap also sends
 * an analytics event named after the tapped row and its position.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.net.Uri
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.bean.ActionResponse
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.basicservice.BasicServiceEntity
import com.ixlalor.store.base.component.basicservice.BasicServiceItemViewEntity
import com.ixlalor.store.base.component.basicservice.BasicServiceView
import com.ixlalor.store.base.component.basicservice.OnSearchListener
import com.ixlalor.store.base.component.faqs.OnItemClickListener
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule

/**
 * 基础服务模块 Provider
 */
class BasicServiceItemProvider : BaseItemProvider<ServiceModule>() {

    /**
     * Uses the ordinal of BASIC_SERVICE_MODULE as the view type, so the value depends on the order
     * of ModuleType's constants.
     */
    override val itemViewType: Int = ServiceModule.ModuleType.BASIC_SERVICE_MODULE.ordinal
    /**
     * No layout resource is used, because onCreateViewHolder creates the view directly.
     */
    override val layoutId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(BasicServiceView(context))

    /**
     * Drops null events, so for events [A, null, B] the view gets two rows, with A at 0 and B at
     * 1. Search is enabled only when searchSwitch is exactly the string "1", and null or any other
     * value gives false.
     */
    private fun buildEntity(item: ServiceModule): BasicServiceEntity {
        val serviceEntities = mutableListOf<BasicServiceItemViewEntity>().apply {
            item.serviceCommonEvents?.forEach { entity ->
                if (entity != null) {
                    add(
                        BasicServiceItemViewEntity(
                            entity.title,
                            entity.description,
                            entity.media?.url
                        )
                    )
                }
            }
        }
        return BasicServiceEntity(
            item.title,
            item.searchSwitch == "1",
            serviceEntities
        )
    }

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        val itemView = helper.itemView
        // Binding is skipped for any other view type.
        if (itemView is BasicServiceView) {
            itemView.data = buildEntity(item)

            itemView.onItemClickListener = object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Positions count the items built, which skip null events. getOrNull turns an
                    // out-of-range position into a null action and an empty title rather than an
                    // exception.
                    AppServiceHelper.handleAction(
                        item.serviceCommonEvents?.filterNotNull()?.getOrNull(position)?.action,
                        context
                    )
                    reportClick(item.serviceCommonEvents?.filterNotNull()?.getOrNull(position)?.title ?: "",
                        position
                    )
                }
            }
            itemView.onSearchListener = object : OnSearchListener {
                override fun onSearchListener() {
                    // A fresh ActionResponse is built on each search, so appending the query below
                    // never changes item.searchAction, and queries do not pile up across searches.
                    val actionResponse = ActionResponse(
                        item.searchAction?.fontColor,
                        item.searchAction?.type,
                        item.searchAction?.uri,
                        item.searchAction?.uriDesc,
                        item.searchAction?.params,
                        item.searchAction?.img,
                        item.searchAction?.text,
                        item.searchAction?.summeryText,
                        item.searchAction?.eventKey,
                        item.searchAction?.checkLogin,
                        item.searchAction?.backgroundColor
                    )
                    // The typed text is encoded and appended to the uri; a missing uri counts as
                    // empty.
                    actionResponse.uri = actionResponse.uri.orEmpty() + Uri.encode(itemView.getInputText())
                    AppServiceHelper.handleAction(
                        actionResponse,
                        context
                    )
                }
            }
            // Unlike the click mapping, this list keeps an event whose action or uri is null as a
            // null entry. It skips only null events and puts the search uri last.
            val urls = mutableListOf<String?>()
            item.serviceCommonEvents?.forEach { entity ->
                if (entity != null) {
                    urls.add(entity.action?.uri)
                }
            }
            urls.add(item.searchAction?.uri)
            WebViewManager.preloadUrls(urls)
        }
    }

    /**
     * 埋点上报
     */
    private fun reportClick(
        buttonName: String,
        position: Int
    ) {
        // button_name joins title and position with a plus sign, so title "Repair" at position 2
        // gives "Repair+2", and an unresolved row gives "+2".
        AnalyticsHelper.onEvent(
            "basic_services",
            mapOf("current_screen" to "Service", "button_name" to buttonName+"+"+position)
        )
    }

}
