/*
 * Turns each ServiceModule into a view type from its moduleId string, and the item provider
 * registered for that type draws it. While computing the type, getItemType also marks hidden
 * positions in the ServiceItemDecoration it was given, which the fragment attaches to the same
 * RecyclerView, so the spacing logic knows which modules are not shown. Member account info goes
 * to the RCC provider, which is kept in a field only so updateMemberInfo can reach it.
 */
package com.ixlalor.store.service.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.heytap.user.bean.AccountMemberResponse
import com.ixlalor.store.service.adapter.viewholder.BasicServiceItemProvider
import com.ixlalor.store.service.adapter.viewholder.CarouselItemProvider
import com.ixlalor.store.service.adapter.viewholder.ContactItemProvider
import com.ixlalor.store.service.adapter.viewholder.CustomerServiceItemProvider
import com.ixlalor.store.service.adapter.viewholder.DeviceInfoItemProvider
import com.ixlalor.store.service.adapter.viewholder.DeviceItemProvider
import com.ixlalor.store.service.adapter.viewholder.EmptyItemProvider
import com.ixlalor.store.service.adapter.viewholder.MutiProductItemProvider
import com.ixlalor.store.service.adapter.viewholder.NewFAQsItemProvider
import com.ixlalor.store.service.adapter.viewholder.RCCItemProvider
import com.ixlalor.store.service.adapter.viewholder.SelfHelpItemProvider
import com.ixlalor.store.service.adapter.viewholder.ServiceHelpItemProvider
import com.ixlalor.store.service.adapter.viewholder.SingleImageItemProvider
import com.ixlalor.store.service.adapter.viewholder.SingleProductItemProvider
import com.ixlalor.store.service.adapter.viewholder.SoftwareUpdateItemProvider
import com.ixlalor.store.service.adapter.viewholder.TradeInItemProvider
import com.ixlalor.store.service.data.repo.ServiceModule

class ServiceAdapter(serviceItemDecoration: ServiceItemDecoration,pageName: String) :
    BaseProviderMultiAdapter<ServiceModule>() {
    private var expanded = false
    private var needRefresh = false
    /**
     * Held in a field, unlike the other providers, so updateMemberInfo can pass member data to it
     * after construction.
     */
    private var rccItemProvider: RCCItemProvider =  RCCItemProvider(pageName)
    /**
     * Must be the same decoration instance added to the RecyclerView, or the hidden marks written
     * here would have no effect on spacing.
     */
    private var itemDecoration: ServiceItemDecoration = serviceItemDecoration

    /**
     * BaseProviderMultiAdapter chooses a provider by matching its item type to the value from
     * getItemType, so the order of registration does not decide which provider draws which module.
     */
    init {
        addItemProvider(CustomerServiceItemProvider())//客户服务中心入口
        addItemProvider(DeviceInfoItemProvider())//设备信息
        addItemProvider(TradeInItemProvider())//置换入口
        addItemProvider(rccItemProvider)//RCC入口：会员
        addItemProvider(SoftwareUpdateItemProvider())//软件更新
        addItemProvider(SelfHelpItemProvider())//自助服务
        addItemProvider(ServiceHelpItemProvider())//服务帮助
        addItemProvider(NewFAQsItemProvider())//FAQ推荐类别
        addItemProvider(CarouselItemProvider())//轮播图
        addItemProvider(SingleImageItemProvider())//单图
        addItemProvider(SingleProductItemProvider())//单个产品图片

        addItemProvider(MutiProductItemProvider(pageName))//多个产品图片
        addItemProvider(EmptyItemProvider())//空模块
        addItemProvider(ContactItemProvider())//联系配置
        addItemProvider(DeviceItemProvider())//设备信息
        addItemProvider(BasicServiceItemProvider())//基础服务
    }

    /**
     * Type values are ModuleType ordinals, so reordering that enum changes every value returned
     * here. On every lookup this position's mark is cleared in the decoration before its outcome
     * is recorded; the marks of other positions stay.
     */
    override fun getItemType(data: List<ServiceModule>, position: Int): Int {
        itemDecoration.reset(position)
        // 不展示的模块返回 -1，并记录其位置
        return when (data[position].moduleId) {
//            客户服务中心-基础服务模块
            "BASIC_SERVICE_MODULE" -> ServiceModule.ModuleType.BASIC_SERVICE_MODULE.ordinal
//            客户服务中心-自助服务
            "CUSTOMER_SERVICE_MODULE" -> ServiceModule.ModuleType.CUSTOMER_SERVICE_MODULE.ordinal
//            客户服务中心-产品推荐
            "PRODUCT_IMAGE_MODULE" -> ServiceModule.ModuleType.PRODUCT_IMAGE_MODULE.ordinal
//            多个产品推荐
            "MULTI_PRODUCT_IMAGE_MODULE" -> ServiceModule.ModuleType.MULTI_PRODUCT_IMAGE_MODULE.ordinal
//            服务信息
            "SERVICE_INFORMATION_MODULE" -> ServiceModule.ModuleType.SERVICE_INFORMATION_MODULE.ordinal
//            联系配置
            "NEW_CUSTOMER_SERVICE_MODULE" -> ServiceModule.ModuleType.NEW_CUSTOMER_SERVICE_MODULE.ordinal

//            单一图片
            "SINGLE_IMAGE_MODULE" -> ServiceModule.ModuleType.SINGLE_IMAGE_MODULE.ordinal

//            软件更新
            "SOFTWARE_UPGRADE_MODULE" -> ServiceModule.ModuleType.SOFTWARE_UPGRADE_MODULE.ordinal
//            支持置换入口展示，则显示
            "TRADE_IN_MODULE" -> {
                // isSupport must be exactly true; false or null both hide the module. For example,
                // a TRADE_IN_MODULE with isSupport null yields -1, and its position is marked
                // hidden.
                if(data[position].isSupport == true){
                    ServiceModule.ModuleType.TRADE_IN_MODULE.ordinal
                }else{
                    itemDecoration.hidePosition(position)
                    -1 }
            }
            //            会员权益
            "MEMBER_BENEFITS_MODULE" -> ServiceModule.ModuleType.MEMBER_BENEFITS_MODULE.ordinal
            //轮播图
            "SLIDESHOW_IMAGE_MODULE" -> ServiceModule.ModuleType.SLIDESHOW_IMAGE_MODULE.ordinal
            //设备帮助
            "DEVICE_HELP_MODULE" -> ServiceModule.ModuleType.DEVICE_HELP_MODULE.ordinal
            //设备信息
            "DEVICE_INFO_MODULE" -> ServiceModule.ModuleType.DEVICE_INFO_MODULE.ordinal
            //FAQ模块
            "FAQ_MODULE" -> ServiceModule.ModuleType.FAQ_MODULE.ordinal
            //新设备信息
            "NEW_DEVICE_INFO_MODULE" -> ServiceModule.ModuleType.NEW_DEVICE_INFO_MODULE.ordinal
            else -> {
                // Unknown modules are not dropped from the list. They get type -1 and their
                // position is marked, so the decoration can leave them out of spacing.
                itemDecoration.hidePosition(position)
                -1
            }
        }
    }

     fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
    }

    /**
     * Only stores the response on the provider; rows redraw when the caller notifies the adapter,
     * as bindData does right after this call.
     */
    fun updateMemberInfo(response: AccountMemberResponse?) {
        rccItemProvider.setMemberResponse(response)
    }
}
