/*
 * Holds an optional title and link for one FAQ entry.
 */
package com.ixlalor.store.base.component.faqs

data class FAQViewEntity(
    val title: String? = null,
    val link: String? = null,
)
