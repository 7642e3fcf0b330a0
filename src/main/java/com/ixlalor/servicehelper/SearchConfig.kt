package com.ixlalor.servicehelper

/** The titles of the search page's sections, as the server configures them. */
data class SearchConfig(
    val suggestedSearches: String? = null,
    val suggestedLinks: String? = null
)
