/*
 * Holds mutable display state for a device card: texts, image URLs, benefit entries, a login flag
 * and click callbacks, with bind status kept as an Int ordinal of Status.
 */
package com.ixlalor.store.base.component.device

/**
 * Device
 * benefitsTitle 品牌价值文案
 * benefitsbgPicUrl 品牌价值背景
 */
data class DeviceEntity(
    // 设备
    var mainTitle: String = "",
    var arrowTitle: String = "",
    var bgPicUrl: String = "",
    var deviceName: String = "",
    var deviceExpirationTime: String = "",
    var cannotBindBtnText: String = "",
    var linkBtnText: String = "",
    var cannotBindDescText: String = "",
    var benefitsTitle: String = "",
    var benefitsbgPicUrl: String = "",
    var bindStatus: Int = Status.UNBIND.ordinal,
    var isLogin: Boolean = false,
    var benefitsList: List<BenefitsEntity>? = null,
    var rightTopArrowCallback: (() -> Unit)? = null,
    var linkDeviceCallback: (() -> Unit)? = null
) {

    /**
     * bindStatus stores ordinals, so reordering these constants changes what existing Int values
     * mean; UNBIND is 0, the default.
     */
    enum class Status {
        UNBIND, BINDED, CANDOTBIND
    }
}
