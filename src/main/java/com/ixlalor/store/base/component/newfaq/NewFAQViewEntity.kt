/*
 * Holds a title and link for one FAQ entry; both are nullable but must be passed.
 */
package com.ixlalor.store.base.component.newfaq

data class NewFAQViewEntity(
    val title: String?,
    val link: String?
)
