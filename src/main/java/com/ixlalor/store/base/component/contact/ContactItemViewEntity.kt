package com.ixlalor.store.base.component.contact

/**
 * title: 名称
 * info: 联系信息
 * iconUrl: icon
 */
data class ContactItemViewEntity(
    val title: String?,
    val info: String?,
    val iconUrl: String?,
)
