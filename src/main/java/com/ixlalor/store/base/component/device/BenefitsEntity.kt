package com.ixlalor.store.base.component.device

/**
 * 品牌价值
 * @param title 权益标题
 * @param icon icon地址
 */
data class BenefitsEntity(
    val title: String?,
    val icon: String?,
)
