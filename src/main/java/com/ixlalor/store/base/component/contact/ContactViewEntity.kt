package com.ixlalor.store.base.component.contact

/**
 * 主标题
 * 子联系方式列表
 */
data class ContactViewEntity(
    val mainTitle: String?,
    val contacts: List<ContactItemViewEntity>?
)
