package com.ixlalor.store.base.component.rcc

/** An entry of a card: title, description, icon and its tap. */
data class BaseEntity(
    val title: String?,
    val desc: String?,
    val iconUrl: String?,
    val onClick: () -> Unit
)
