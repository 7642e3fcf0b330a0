/*
 * Pairs a nullable heading with a nullable list of NewFAQViewEntity items.
 */
package com.ixlalor.store.base.component.newfaq

data class NewFAQsViewEntity(
    val mainTitle: String?,
    val faqs: List<NewFAQViewEntity>?
)
