/*
 * Retrofit interface for two search endpoints. Each path concatenates API_REST with an endpoint
 * constant, for example "api/rest" + "/mall/search/suggest" gives "api/rest/mall/search/suggest",
 * resolved against the base URL. Both requests are multipart with a single biz_content part and
 * return an RxJava Observable of HttpMallResponse.
 */
package com.ixlalor.mall.search.api

import com.heytap.store.base.core.bean.HttpMallResponse
import com.ixlalor.mall.search.bean.SearchDetailVO
import com.ixlalor.mall.search.bean.SearchResultVO
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SearchService {
    companion object {
        const val API_REST = "api/rest"
        const val SEARCH_PAGE_DETAIL = "/mall/search/page/detail"
        const val SEARCH_SUGGEST = "/mall/search/suggest"
    }

    /**
     * The suggest endpoint answers with SearchResultVO, which holds searchId plus popular and
     * suggestion word lists.
     */
    @Multipart
    @POST(API_REST + SEARCH_SUGGEST)
    fun getSearchSuggest(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<SearchResultVO>>

    @Multipart
    @POST(API_REST + SEARCH_PAGE_DETAIL)
    fun getSearchPageDetail(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<SearchDetailVO>>

}
