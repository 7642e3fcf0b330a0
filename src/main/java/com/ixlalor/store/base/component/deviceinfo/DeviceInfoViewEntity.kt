package com.ixlalor.store.base.component.deviceinfo

import com.ixlalor.store.base.component.rcc.BaseEntity

/** The device info card: the device image, whether it is bound, and its entries. */
data class DeviceInfoViewEntity(
    val imageUrl: String?,
    val deviceName: String,
    val isBound: Boolean,
    val entries: List<BaseEntity>
)
