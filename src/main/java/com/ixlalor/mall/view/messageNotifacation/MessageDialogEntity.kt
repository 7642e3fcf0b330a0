package com.ixlalor.mall.view.messageNotifacation

/** What the notification guide dialog shows, and how many days apart. */
data class MessageDialogEntity(
    val imageUrl: String?,
    val title: String?,
    val text: String?,
    val ctaText: String?,
    val showGapDay: Int?,
    val id: String? = null
)
