/*
 * Retrofit interface with a single call. It posts the multipart biz_content part to the
 * open-screen endpoint and emits the store's splash content, wrapped in the mall response.
 */
package com.ixlalor.mall.network

import com.heytap.store.base.core.bean.HttpMallResponse
import com.ixlalor.mall.network.response.OpenScreenInfoResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SplashService {
    @Multipart
    @POST("api/rest/mallapp/openscreen/content")
    fun getOpenScreenContent(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<OpenScreenInfoResponse>>
}
