package com.ixlalor.search.service

import android.content.Context

/** The search page as other modules reach it: open it, and read or change its history. */
interface ISearchService {

    fun init(context: Context?)

    fun start(context: Context)

    fun clearSearchHistory()

    /** The history's texts as a JSON array, newest first; "" when there is none. */
    fun getSearchHistory(): String

    fun updateSearchHistory(searchWord: String)
}
