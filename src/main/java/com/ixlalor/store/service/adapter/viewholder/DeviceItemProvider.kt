/*
 * Shows the newer device module as a DeviceView with the device name, bind state, a benefits list
 * and two links, built from the top and under actions. convert builds a DeviceEntity, attaches a
 * listener for benefit taps, preloads the related URIs, and logs an exposure event for unbound
 * devices. The arrow and link callbacks go through openActionResponse, which also sets
 * ServiceAdapter's refresh flag. This provider therefore requires its adapter to be a
 * ServiceAdapter. Benefit taps open their action directly and leave that flag unchanged.
 */
package com.ixlalor.store.service.adapter.viewholder

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.bean.ActionResponse
import com.heytap.user.UserServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.device.BenefitsEntity
import com.ixlalor.store.base.component.device.DeviceEntity
import com.ixlalor.store.base.component.device.DeviceView
import com.ixlalor.store.base.component.faqs.OnItemClickListener
import com.ixlalor.store.global.WebViewManager
import com.ixlalor.store.service.adapter.ServiceAdapter
import com.ixlalor.store.service.data.repo.ServiceModule

class DeviceItemProvider : BaseItemProvider<ServiceModule>() {
    /**
     * The layout id is unused because onCreateViewHolder creates the DeviceView directly.
     */
    override val layoutId: Int = 0
    override val itemViewType: Int = ServiceModule.ModuleType.NEW_DEVICE_INFO_MODULE.ordinal

    private fun createEntity(serviceModule: ServiceModule): DeviceEntity {
        val benefits = ArrayList<BenefitsEntity>()
        // Null events are skipped, so positions count only the non-null events. For example,
        // events [a, null, b] give two benefits, a at 0 and b at 1.
        serviceModule.benefitsCommonEvents?.forEach { commonEvent ->
            commonEvent?.let { event ->
                benefits.add(BenefitsEntity(event.text, event.img))
            }
        }
        // Missing strings become empty strings, and a missing bindStatus becomes UNBIND.
        return DeviceEntity().apply {
            mainTitle = serviceModule.title ?: ""
            arrowTitle = serviceModule.underAction?.text ?: ""
            bgPicUrl = serviceModule.deviceInfo?.imageUrl ?: ""
            deviceName = serviceModule.deviceInfo?.deviceName ?: ""
            cannotBindBtnText = serviceModule.cannotBindBtn ?: ""
            cannotBindDescText = serviceModule.cannotBindDesc ?: ""
            linkBtnText = serviceModule.topAction?.text ?: ""
            benefitsTitle = serviceModule.benefitsTitle ?: ""
            benefitsbgPicUrl = serviceModule.benefitsImageUrl?.url ?: ""
            bindStatus = serviceModule.deviceInfo?.bindStatus ?: DeviceEntity.Status.UNBIND.ordinal
            deviceExpirationTime = serviceModule.deviceInfo?.deviceDesc ?: ""
            benefitsList = benefits
            // Login state is read when the entity is built, so it only changes on the next bind.
            isLogin = UserServiceHelper.isLoggedIn()
            rightTopArrowCallback = { handleArrowAction(serviceModule) }
            // Inside apply, this is the entity being built, so the link event uses its deviceName,
            // which is empty when absent.
            linkDeviceCallback = {
                handleLinkAction(serviceModule, this)
            }
        }
    }

    private fun handleArrowAction(serviceModule: ServiceModule) {
        openActionResponse(serviceModule.underAction, true)
        trackBenefitClick(serviceModule.underAction?.text ?: "")
    }

    private fun handleLinkAction(serviceModule: ServiceModule, deviceEntity: DeviceEntity) {
        openActionResponse(serviceModule.topAction, true)
        trackBenefitClick(serviceModule.topAction?.text ?: "")
        AnalyticsHelper.onEvent(
            "Service_this_device_link_device_clk",
            mapOf(Pair("product_name", deviceEntity.deviceName))
        )
    }

    /**
     * The cast throws if the adapter is not a ServiceAdapter. The flag is set after handleAction
     * returns, and both callers pass true.
     */
    private fun openActionResponse(actionResponse: ActionResponse?, needRefresh: Boolean) {
        AppServiceHelper.handleAction(actionResponse, context)
        (getAdapter() as ServiceAdapter).setNeedRefresh(needRefresh)
    }

    override fun convert(holder: BaseViewHolder, item: ServiceModule) {
        (holder.itemView as? DeviceView)?.let {
            it.setData(createEntity(item))
            it.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(pos: Int) {
                    // Positions count the benefits shown, which skip null events. getOrNull turns
                    // an out-of-range position into a null action and an empty button name
                    // instead of an exception.
                    AppServiceHelper.handleAction(item.benefitsCommonEvents?.filterNotNull()?.getOrNull(pos), context)
                    trackBenefitClick(item.benefitsCommonEvents?.filterNotNull()?.getOrNull(pos)?.text ?: "")
                }

            })
            // A null event adds an empty string instead of being skipped, so the list keeps one
            // URL per event.
            val urls = ArrayList<String?>()
            item.benefitsCommonEvents?.forEach { event ->
                urls.add(event?.uri ?: "")
            }
            urls.add(item.topAction?.uri)
            urls.add(item.underAction?.uri)
            urls.add(item.topAction?.uri)
            WebViewManager.preloadUrls(urls)
            // This uses the module's isBound, not the bindStatus given to the entity. It fires
            // every time an unbound item is bound, so rebinding logs it again.
            if(!item.isBound){
                AnalyticsHelper.onEvent(
                    "Service_this_device_link_device_exp",
                    mapOf(Pair("product_name", item.deviceName ?: ""))
                )
            }
        }
    }

    /**
     * Arrow, link and benefit taps all log this same event name and differ only in button name.
     */
    private fun trackBenefitClick(buttonName: String) {
        AnalyticsHelper.onEvent(
            "device_benefit",
            mapOf(
                "current_screen" to "Service",
                "button_name" to buttonName
            )
        )
    }

    /**
     * A fresh DeviceView is created for each holder, and convert fills it in later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            DeviceView(context)
        )
    }
}
