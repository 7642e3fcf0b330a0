/*
 * Retrofit endpoint for the app config. It is a multipart POST whose biz_content part carries the
 * body the caller builds, and it is answered inside the mall response wrapper.
 */
package com.ixlalor.store.global

import com.heytap.store.base.core.bean.HttpMallResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ConfigService {
    @Multipart
    @POST("api/rest/mallapp/config/fetch")
    fun getAppConfig(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<AppConfigResponse>>
}
