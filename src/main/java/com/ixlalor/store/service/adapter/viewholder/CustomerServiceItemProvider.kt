/*
 * Shows the service-information module as a CustomerServiceView that is built in code, not
 * inflated from a layout. On each bind, convert builds a CustomerServiceEntity from the module's
 * default scene, preloads that scene's action URI, and passes the entity to the view. The entity's
 * click callback opens the scene action through AppServiceHelper and then logs two analytics
 * events.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.customerservice.CustomerServiceEntity
import com.ixlalor.store.base.component.customerservice.CustomerServiceView
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule

class CustomerServiceItemProvider : BaseItemProvider<ServiceModule>() {
    /**
     * The layout id is unused because onCreateViewHolder below creates the view directly.
     */
    override val layoutId: Int = 0
    /**
     * The view type is the enum ordinal, so it must match the type the adapter gives
     * SERVICE_INFORMATION_MODULE items.
     */
    override val itemViewType: Int = ServiceModule.ModuleType.SERVICE_INFORMATION_MODULE.ordinal

    private fun createEntity(serviceModule: ServiceModule): CustomerServiceEntity {
        val avatarUrl = serviceModule.customerServiceAvatar?.url
        val name = serviceModule.customerServiceName
        // A missing scene or type counts as type 0. Only type 0 shows the description and button
        // text; for example, type 1 gives empty strings for both.
        val sceneType = serviceModule.defaultScene?.type ?: 0
        val sceneDesc = if (sceneType == 0) serviceModule.defaultScene?.desc else ""
        val buttonText = if (sceneType == 0) serviceModule.defaultScene?.action?.text else ""

        // This runs on every bind, and the list holds null when the scene has no action.
        WebViewManager.preloadUrls(arrayListOf(serviceModule.defaultScene?.action?.uri))

        return CustomerServiceEntity(
            avatarUrl,
            name,
            "",
            sceneDesc,
            buttonText,
            serviceModule.defaultScene?.action?.uri,
            sceneType,
            VIEW_RATIO
        ) { handleButtonAction(serviceModule) }
    }

    private fun handleButtonAction(serviceModule: ServiceModule) {
        // Without an action this returns early, so no events are logged.
        val response = serviceModule.defaultScene?.action ?: return
        AppServiceHelper.handleAction(response, context)
        trackServiceEvents()
    }

    private fun trackServiceEvents() {
        AnalyticsHelper.onEvent(
            "Check_order",
            mapOf("current_screen" to "Service")
        )
        AnalyticsHelper.onEvent(
            "Service_information_receive",
            mapOf(
                "current_screen" to "Service",
                "button_name" to "Contact me"
            )
        )
    }

    /**
     * If the item view is not a CustomerServiceView, it is left unbound instead of throwing.
     */
    override fun convert(holder: BaseViewHolder, item: ServiceModule) {
        (holder.itemView as? CustomerServiceView)?.setData(createEntity(item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            CustomerServiceView(context)
        )
    }

    companion object {
        /**
         * This ratio is handed unchanged to every entity this provider builds.
         */
        private const val VIEW_RATIO = 2.5f
    }
}
