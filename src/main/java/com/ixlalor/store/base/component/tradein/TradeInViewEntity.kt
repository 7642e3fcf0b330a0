package com.ixlalor.store.base.component.tradein

/** The trade-in card: the old device, the new one with its one-step price, and the bonus. */
data class TradeInViewEntity(
    val mainTitle: String?,
    val bgUrl: String?,
    val textColor: String?,
    val subTextColor: String,
    val imageUrl: String?,
    val deviceName: String?,
    val newDeviceImg: String?,
    val newDeviceDesc: String?,
    val price: String,
    val skuBonusText: String?,
    val skuBonus: String?,
    val priceText: String,
    val onClick: () -> Unit,
    val bonusText: String,
    val eurAmount: String?,
    val currency: String?,
    val topProductBonus: Double?
)
