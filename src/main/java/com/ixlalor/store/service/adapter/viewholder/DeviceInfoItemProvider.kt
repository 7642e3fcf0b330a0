/*
 * Shows the device-info module as a DeviceInfoView with three clickable entries, in this order:
 * the module's own action, insurance info and warranty info. convert builds a DeviceInfoViewEntity
 * and binds it together with the display config from AppServiceHelper, then preloads the three
 * action URIs. Each entry's callback opens its own action through AppServiceHelper. It then logs a
 * Device_information_entry event whose button name is that entry's text.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.deviceinfo.DeviceInfoView
import com.ixlalor.store.base.component.deviceinfo.DeviceInfoViewEntity
import com.ixlalor.store.base.component.rcc.BaseEntity
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.data.repo.ServiceModule

class DeviceInfoItemProvider : BaseItemProvider<ServiceModule>() {

    /**
     * The layout id is unused because onCreateViewHolder creates the DeviceInfoView directly.
     */
    override val layoutId: Int = 0

    override val itemViewType: Int = ServiceModule.ModuleType.DEVICE_INFO_MODULE.ordinal

    private fun createEntity(serviceModule: ServiceModule): DeviceInfoViewEntity {
        val entries = ArrayList<BaseEntity>()
        val actionText = serviceModule.action?.text
        // The main action entry takes only its text and callback from the module; its description
        // and icon are empty strings.
        val actionEntity = BaseEntity(actionText, "", "") { handleInfoAction(serviceModule) }
        val insuranceText = serviceModule.insuranceInfo?.action?.text
        val insuranceDesc = serviceModule.insuranceInfo?.desc
        val insuranceIcon = serviceModule.insuranceInfo?.media?.url
        val insuranceEntity = BaseEntity(insuranceText, insuranceDesc, insuranceIcon) { handleInsuranceAction(serviceModule) }
        val warrantyText = serviceModule.warrantyInfo?.action?.text
        val warrantyDesc = serviceModule.warrantyInfo?.desc
        val warrantyIcon = serviceModule.warrantyInfo?.media?.url
        val warrantyEntity = BaseEntity(warrantyText, warrantyDesc, warrantyIcon) { handleWarrantyAction(serviceModule) }
        // The order of these adds sets the order in which the view receives the entries.
        entries.add(actionEntity)
        entries.add(insuranceEntity)
        entries.add(warrantyEntity)
        // The second argument is always empty, and the bound flag comes straight from the module.
        return DeviceInfoViewEntity(serviceModule.deviceImgUrl, "", serviceModule.isBound, entries)
    }

    private fun handleInfoAction(serviceModule: ServiceModule) {
        AppServiceHelper.handleAction(serviceModule.action, context)
        // The button name falls back to an empty string when the action or its text is null.
        // handleAction is still called with that possibly null action.
        trackEntryClick(serviceModule.action?.text ?: "")
    }

    private fun handleInsuranceAction(serviceModule: ServiceModule) {
        AppServiceHelper.handleAction(serviceModule.insuranceInfo?.action, context)
        trackEntryClick(serviceModule.insuranceInfo?.action?.text ?: "")
    }

    private fun handleWarrantyAction(serviceModule: ServiceModule) {
        AppServiceHelper.handleAction(serviceModule.warrantyInfo?.action, context)
        trackEntryClick(serviceModule.warrantyInfo?.action?.text ?: "")
    }

    private fun trackEntryClick(buttonName: String) {
        AnalyticsHelper.onEvent(
            "Device_information_entry",
            mapOf(
                "current_screen" to "Service",
                "button_name" to buttonName
            )
        )
    }

    override fun convert(holder: BaseViewHolder, item: ServiceModule) {
        val deviceInfoView: DeviceInfoView? = holder.itemView as? DeviceInfoView
        deviceInfoView?.bindData(createEntity(item), AppServiceHelper.getDisplayConfig(context))
        // Preloading happens only when the view really is a DeviceInfoView. Any of the three URIs
        // may be null.
        deviceInfoView?.let { WebViewManager.preloadUrls(arrayListOf(item.action?.uri,item.insuranceInfo?.action?.uri,item.warrantyInfo?.action?.uri)) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            DeviceInfoView(context)
        )
    }
}
