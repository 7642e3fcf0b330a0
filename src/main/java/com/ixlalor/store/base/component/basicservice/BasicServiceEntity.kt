/*
 * Plain data for BasicServiceView: the card's title, whether a search box shows, and its service
 * rows.
 */
package com.ixlalor.store.base.component.basicservice

data class BasicServiceEntity(
    val title: String?,
    val searchEnabled: Boolean,
    val items: List<BasicServiceItemViewEntity>
)

data class BasicServiceItemViewEntity(
    val title: String?,
    val description: String?,
    val iconUrl: String?
)
