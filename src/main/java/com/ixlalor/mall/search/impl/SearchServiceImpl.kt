/*
 * Gives other modules access to search through a router-registered ISearchService. start opens
 * SearchActivity, and the history methods delegate to SearchCacheUtils.
 */
package com.ixlalor.mall.search.impl

import android.content.Context
import com.heytap.store.platform.htrouter.facade.annotations.Route
import com.heytap.store.platform.tools.GsonUtils
import com.ixlalor.mall.search.SearchActivity
import com.ixlalor.mall.search.cache.SearchCacheUtils
import com.ixlalor.search.service.ISearchService

@Route(path = "/search/searchService")
class SearchServiceImpl : ISearchService {

    override fun init(context: Context?) {
    }

    override fun start(context: Context) {
        SearchActivity.start(context)
    }


   override fun clearSearchHistory() {
       SearchCacheUtils.clearSearchHistory()
   }


    override fun getSearchHistory(): String {
       val texts = SearchCacheUtils.getSearchTexts()
       // An empty history returns an empty string instead of a JSON array; otherwise the texts are
       // serialized as a JSON array, newest first.
       if (texts.isEmpty()) {
           return ""
       }
       return GsonUtils.toJson(texts)
   }


    override fun updateSearchHistory(searchWord: String) {
        SearchCacheUtils.addSearchWord(searchWord)
    }
}
