/*
 * Builds one Service tab row by inflating item_self_help_view into a FrameLayout. On each bind it
 * finds that binding again from the first child and fills it from the ServiceModule. An entry with
 * no action is hidden rather than left with blank text. Each bind also queues the troubleshooting
 * urls and the module's url with WebViewManager for preloading.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.bean.ActionResponse
import com.heytap.store.platform.imageloader.ImageLoader
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.R
import com.ixlalor.store.service.data.repo.ServiceModule
import com.ixlalor.store.service.databinding.ItemSelfHelpViewBinding

/**
 * Row provider for DEVICE_HELP_MODULE (设备自助): the device, up to three troubleshooting entries
 * and two repair entries; each runs its action, "All" runs the module's action.
 */
class SelfHelpItemProvider : BaseItemProvider<ServiceModule>() {
    /**
     * Must equal the view type given to device help modules, and it follows the order in which
     * ModuleType declares its entries.
     */
    override val itemViewType: Int = ServiceModule.ModuleType.DEVICE_HELP_MODULE.ordinal

    /**
     * 0 because onCreateViewHolder builds the view itself rather than inflating a layout id.
     */
    override val layoutId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val container = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        DataBindingUtil.inflate<ItemSelfHelpViewBinding>(LayoutInflater.from(context), R.layout.item_self_help_view, container, true)
        return BaseViewHolder(container)
    }

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
        // The binding lives on the inflated child, not on the container; a view without one is
        // left unbound.
        val binding = DataBindingUtil.getBinding<ItemSelfHelpViewBinding>((helper.itemView as ViewGroup).getChildAt(0)) ?: return
        binding.tvSelfHelp.text = item.troubleShootingInfo?.title
        item.deviceImage?.url?.let { ImageLoader.load(it).into(binding.ivFlash, null) }
        val troubleShooting = item.troubleShootingInfo?.actions
        // The three slots take the first three troubleshooting actions by index. For example, with
        // two actions the third slot is hidden, and any actions past the third are not shown.
        listOf(binding.llBattery, binding.llDisplay, binding.llHeating).forEachIndexed { index, view ->
            bindEntry(view, troubleShooting?.getOrNull(index))
        }
        binding.tvRepair.text = item.repairServiceInfo?.title
        bindEntry(binding.tvBookRepair, item.repairServiceInfo?.actions?.getOrNull(0))
        bindEntry(binding.tvQuickApply, item.repairServiceInfo?.actions?.getOrNull(1))
        binding.tvAll.setOnClickListener { AppServiceHelper.handleAction(item.action, context) }
        // The module action's uri is added even when it is null; preloadUrls drops nulls and
        // non-http urls and skips urls already loaded.
        WebViewManager.preloadUrls(troubleShooting.orEmpty().map { it.uri } + listOf(item.action?.uri))
    }

    private fun bindEntry(view: TextView, action: ActionResponse?) {
        // Also resets a reused holder whose previous item showed this entry.
        view.visibility = if (action == null) View.GONE else View.VISIBLE
        view.text = action?.text
        view.setOnClickListener { AppServiceHelper.handleAction(action, context) }
    }
}
