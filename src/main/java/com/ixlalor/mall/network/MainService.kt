/*
 * Retrofit builds the calls from this interface. Each one is a multipart POST whose only part,
 * biz_content, carries the request body, and each answers with the store's HttpMallResponse
 * wrapper around the typed data. With RxJava's call adapter, a request is sent only when the
 * returned Observable is subscribed.
 */
package com.ixlalor.mall.network

import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.user.bean.AccountMemberResponse
import com.ixlalor.mall.network.response.AppVersionResponse
import com.ixlalor.mall.network.response.NoticeGuideConfigResponse
import com.ixlalor.mall.network.response.TaskFinishResponse
import com.ixlalor.mall.network.response.UrlConfigResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The store API of the main screen. */
interface MainService {

    @Multipart
    @POST("api/rest/mallapp/notice/guide/fetch")
    fun getNoticeGuideConfig(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<NoticeGuideConfigResponse>>

    /**
     * The report and registration calls type their data as Any, so no payload shape is fixed for
     * them.
     */
    @Multipart
    @POST("api/rest/mallapp/impact/clickid/report")
    fun reportClickId(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<Any>>

    @Multipart
    @POST("api/rest/mallapp/integration/task/finish")
    fun finishTask(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<TaskFinishResponse>>

    /**
     * The member figures come back as AccountMemberResponse, whose fields may each be null.
     */
    @Multipart
    @POST("api/rest/mallapp/account/info/fetch")
    fun getMemberInfo(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<AccountMemberResponse>>

    /**
     * Paths are relative, so they resolve against the base URL given to Retrofit.
     */
    @Multipart
    @POST("api/rest/mallapp/app/version/fetch")
    fun getAppVersion(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<AppVersionResponse>>

    @Multipart
    @POST("api/rest/mallapp/url/config/fetch")
    fun getUrlConfig(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<UrlConfigResponse>>

    @Multipart
    @POST("api/rest/mallapp/notification/status/report")
    fun reportNotificationStatus(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<Any>>

    @Multipart
    @POST("api/rest/mallapp/push/register")
    fun registerPush(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<Any>>
}
