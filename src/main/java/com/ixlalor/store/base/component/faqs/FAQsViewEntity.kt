/*
 * Groups FAQ entries under an optional heading; both fields default to null.
 */
package com.ixlalor.store.base.component.faqs

data class FAQsViewEntity(
    val mainTitle: String? = null,
    val faqs: List<FAQViewEntity>? = null,
)
