/*
 * Renders the customer-service module. The item_customer_service_view layout is inflated into a
 * container, then bound on each convert from the ServiceModule's image, greeting and three
 * actions. It also hands the customer scene url and the problem page url to WebViewManager, so
 * they load before the user taps.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.platform.imageloader.ImageLoader
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.R
import com.ixlalor.store.service.data.repo.ServiceModule
import com.ixlalor.store.service.databinding.ItemCustomerServiceViewBinding

/**
 * Row provider for CUSTOMER_SERVICE_MODULE (联系客服): the greeting, then "Call us", "Describe your
 * problem" and "WhatsApp", each running its action.
 */
class ServiceHelpItemProvider : BaseItemProvider<ServiceModule>() {
    /**
     * Matches the CUSTOMER_SERVICE_MODULE ordinal, which depends on the order in which ModuleType
     * declares its entries.
     */
    override val itemViewType: Int = ServiceModule.ModuleType.CUSTOMER_SERVICE_MODULE.ordinal

    override val layoutId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val container = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        DataBindingUtil.inflate<ItemCustomerServiceViewBinding>(LayoutInflater.from(context), R.layout.item_customer_service_view, container, true)
        return BaseViewHolder(container)
    }

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        // The binding sits on the container's first child; when none is found, the row is left as
        // it was.
        val binding = DataBindingUtil.getBinding<ItemCustomerServiceViewBinding>((helper.itemView as ViewGroup).getChildAt(0)) ?: return
        item.media?.url?.let { ImageLoader.load(it).into(binding.ivCsIcon, null) }
        binding.tvGreetings.text = item.mainTitle
        // Each bind replaces the three listeners, so a reused holder runs the new item's actions.
        binding.tvButton.setOnClickListener { AppServiceHelper.handleAction(item.callUsAction, context) }
        binding.tvMore.setOnClickListener { AppServiceHelper.handleAction(item.showProblemAction, context) }
        binding.btnAction.setOnClickListener { AppServiceHelper.handleAction(item.messageUsAction, context) }
        // preloadUrls drops null entries, such as a missing problem action.
        WebViewManager.preloadUrls(listOf(item.customerSceneUrl, item.showProblemAction?.uri))
    }
}
