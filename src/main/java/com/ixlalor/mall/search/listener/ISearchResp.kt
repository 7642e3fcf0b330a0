/*
 * Callback that receives suggestion results for a keyword and search page detail data.
 */
package com.ixlalor.mall.search.listener

import com.ixlalor.mall.search.bean.SearchDetailVO
import com.ixlalor.mall.search.bean.SearchResultVO

interface ISearchResp {
    fun onSearchSugData(keyWord: String, data: SearchResultVO)

    fun onSearchPageDetail(data: SearchDetailVO)
}
