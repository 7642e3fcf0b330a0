/*
 * Holds one service-page module as a single flat record that Gson fills from JSON and that
 * Parcelize lets travel through a Parcel. Fields for many kinds of module sit side by side in one
 * class: service info, new-device pricing, slideshows, trade-in, products, customer service and
 * benefits. Gson matches each property to the JSON key in its @SerializedName, and keys absent
 * from a payload stay empty. The nested ModuleType enum names the module kinds. The class itself
 * holds no field of that enum type.
 */
package com.ixlalor.store.service.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import com.ixlalor.store.service.data.entity.BannerImageResponse
import com.ixlalor.store.service.data.entity.CommonEventEntity
import com.ixlalor.store.service.data.entity.CustomerServiceSceneInfoEntity
import com.ixlalor.store.service.data.entity.DeviceHelpInfoEntity
import com.ixlalor.store.service.data.entity.MediaEntity
import com.ixlalor.store.service.data.entity.StoreProductSaleResponse
import com.ixlalor.store.service.data.entity.TradeInResponse
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class ServiceModule(
    @SerializedName("moduleId")
    val moduleId: String?,
    @SerializedName("action")
    val action: ActionResponse?,
    @SerializedName("actions")
    val actions: List<ActionResponse>?,
    @SerializedName("callUsAction")
    val callUsAction: ActionResponse?,
    @SerializedName("customerSceneUrl")
    val customerSceneUrl: String?,
    @SerializedName("customerServiceAvatar")
    val customerServiceAvatar: MediaEntity?,
    @SerializedName("customerServiceName")
    val customerServiceName: String?,
    @SerializedName("defaultScene")
    val defaultScene: CustomerServiceSceneInfoEntity?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("deviceImage")
    val deviceImage: MediaEntity?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("insuranceInfo")
    val insuranceInfo: CommonEventEntity?,
    @SerializedName("mainTitle")
    val mainTitle: String?,
    @SerializedName("descColor")
    val descColor: String?,
    @SerializedName("media")
    val media: MediaEntity?,
    @SerializedName("messageUsAction")
    val messageUsAction: ActionResponse?,
    @SerializedName("publishTime")
    val publishTime: Long?,
    @SerializedName("repairServiceInfo")
    val repairServiceInfo: DeviceHelpInfoEntity?,
    @SerializedName("showProblemAction")
    val showProblemAction: ActionResponse?,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("troubleShootingInfo")
    val troubleShootingInfo: DeviceHelpInfoEntity?,
    @SerializedName("warrantyInfo")
    val warrantyInfo: CommonEventEntity?,
    @SerializedName("backgroundImg")
    val backgroundImg: @RawValue Any?,
    @SerializedName("textColor")
    val textColor: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,

    /*newDeviceInfo*/
    @SerializedName("deviceName")
    val deviceName: String?,
    @SerializedName("newDeviceMedia")
    val newDeviceMedia: MediaEntity?,
    @SerializedName("newDeviceDesc")
    val newDeviceDesc: String?,
    @SerializedName("oneStepPriceText")
    val oneStepPriceText: String?,
    @SerializedName("oneStepPrice")
    val oneStepPrice: String?,
    @SerializedName("currency")
    var currency: String?,
    @SerializedName("skuBonusText")
    val skuBonusText: String?,
    @SerializedName("skuBonus")
    val skuBonus: String?,

    @SerializedName("topProductBonus")
    var topProductBonus:Double?,
    @SerializedName("isSupport")
    val isSupport: Boolean?,

    @SerializedName("memberBenefitsContents")
    val memberBenefitsContents: List<MemberBenefitsContent>?,
    @SerializedName("eurAmount")
    val eurAmount: String?,

    /*productMediaUrl*/
    @SerializedName("mediaUrl")
    var mediaUrl: String?,
    @SerializedName("topicId")
    var topicId: String?,
    @SerializedName("topic")
    var topic: String?,
    @SerializedName("productMediaReactUrl")
    var productMediaReactUrl: String?,

    @SerializedName("slideShowImages")
    var slideShowImages: List<BannerImageResponse>,
    @SerializedName("slideType")
    var slideType: Int,
    @SerializedName("time")
    var time: Int,
    @SerializedName("productMediaUrl")
    var productMediaUrl: String?,

    //换新
    @SerializedName("tradeIn")
    var tradeIn: TradeInResponse?,

    @SerializedName("productCode")
    var productCode: String?,
    @SerializedName("productName")
    var productName: String?,
    @SerializedName("nowPriceTag")
    var nowPriceTag: String?,


    @SerializedName("storeProductSales")
    var storeProductSales: List<StoreProductSaleResponse>,

    //背景图
    @SerializedName("backgroundMedia")
    var backgroundMedia: MediaEntity?,

    @SerializedName("isBound")
    var isBound: Boolean,

    //设备图
    @SerializedName("deviceImgUrl")
    var deviceImgUrl: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("searchSwitch")
    var searchSwitch: String?,
    @SerializedName("searchAction")
    val searchAction: ActionResponse?,


    @SerializedName("serviceCommonEvents")
    var serviceCommonEvents: List<ServiceRevisionCommonEventEntity>?,


    @SerializedName("customerServiceCommonEvents")
    var customerServiceCommonEvents: List<ServiceRevisionCommonEventEntity>?,

    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfo?,

    @SerializedName("linkDeviceAction")
    val linkDeviceAction: ActionResponse?,

    @SerializedName("allDeviceAction")
    val allDeviceAction: ActionResponse?,

    @SerializedName("topAction")
    val topAction: ActionResponse?,

    @SerializedName("underAction")
    val underAction: ActionResponse?,

    @SerializedName("cannotBindBtn")
    val cannotBindBtn: String?,

    @SerializedName("cannotBindDesc")
    val cannotBindDesc: String?,

    @SerializedName("defaultDocument")
    val defaultDocument: String?,

    @SerializedName("defaultDocumentDesc")
    val defaultDocumentDesc: String?,

    @SerializedName("defaultImageUrl")
    val defaultImageUrl: String?,


    @SerializedName("benefitsTitle")
    val benefitsTitle: String?,


    @SerializedName("benefitInfo")
    var benefitsCommonEvents: List<ActionResponse>?,

    @SerializedName("benefitsImage")
    val benefitsImageUrl: MediaEntity?

) : Parcelable {
    // Lists fifteen module kinds, from the service information and device info modules to the
    // newer device-info, basic-service and customer-service variants. The existing comments give
    // each kind's meaning in Chinese. There is no @SerializedName on the constants, so name(),
    // valueOf() and Gson's default enum handling all use the constant spelling exactly as written.
    // Renaming a constant therefore changes its string form. The ordinal and the order of values()
    // follow declaration order. Inserting or reordering constants shifts the ordinal of every
    // later constant, for example NEW_CUSTOMER_SERVICE_MODULE is currently ordinal 14.
    enum class ModuleType {
        /**
         * **服务信息**
         */
        SERVICE_INFORMATION_MODULE,

        /**
         * **设备信息**
         */
        DEVICE_INFO_MODULE,

        /**
         * **换新**
         */
        TRADE_IN_MODULE,

        /**
         * **会员专享**
         */
        MEMBER_BENEFITS_MODULE,

        /**
         * **软件升级**
         */
        SOFTWARE_UPGRADE_MODULE,


        /**
         * **设备自助**
         */
        DEVICE_HELP_MODULE,

        /**
         * **联系客服**
         */
        CUSTOMER_SERVICE_MODULE,

        /**
         * **常见问题**
         */
        FAQ_MODULE,

        /**
         * **幻灯活动**
         */
        SLIDESHOW_IMAGE_MODULE,

        /**
         * **单图活动**
         */
        SINGLE_IMAGE_MODULE,

        /**
         * **商品活动**
         */
        PRODUCT_IMAGE_MODULE,

        /**
         * **多商品活动**
         */
        MULTI_PRODUCT_IMAGE_MODULE,

        /**
         * 新设备信息
         */
        NEW_DEVICE_INFO_MODULE,

        /**
         * 基本服务
         */
        BASIC_SERVICE_MODULE,

        /**
         * **联系客服(新)**
         */
        NEW_CUSTOMER_SERVICE_MODULE,
    }
}
