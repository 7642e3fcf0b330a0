package com.ixlalor.store.base.component.toolbar

/** The Service tab's toolbar: whether it shows a back button, and its tap. */
data class ServiceToolBarEntity(
    val showBack: Boolean,
    val onTopClick: () -> Unit
)
