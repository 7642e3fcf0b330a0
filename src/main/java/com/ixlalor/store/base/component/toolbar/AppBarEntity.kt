package com.ixlalor.store.base.component.toolbar

/** A page's app bar: its title, whether it shows a back button, and the back tap. */
data class AppBarEntity(
    val title: String,
    val showBack: Boolean,
    val onBack: () -> Unit
)
