package com.ixlalor.store.base.component.rcc

/** The member card: the member, three benefits and the counts; a sign-in tap while signed out. */
data class RCCEntity(
    val nickName: String?,
    val avatar: String?,
    val levelName: String?,
    val benefits: MutableList<BaseEntity>,
    val points: Int,
    val coupons: Int,
    val giftCards: Int,
    val isLogin: Boolean,
    val isPad: Boolean,
    val onLogin: () -> Unit
)
