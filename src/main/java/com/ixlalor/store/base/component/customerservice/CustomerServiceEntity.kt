package com.ixlalor.store.base.component.customerservice

/** The customer-service card: the agent, the scene's text and button, and the button's tap. */
data class CustomerServiceEntity(
    val avatarUrl: String?,
    val name: String?,
    val greeting: String,
    val sceneDesc: String?,
    val buttonText: String?,
    val uri: String?,
    val sceneType: Int,
    val ratio: Float,
    val onClick: () -> Unit
)
