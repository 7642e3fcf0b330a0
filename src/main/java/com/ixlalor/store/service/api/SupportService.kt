/*
 * Declares the Retrofit endpoints for support data: member info, page layout, device warranty and
 * device insurance. Each is a multipart POST whose result arrives as an Observable wrapping an
 * HttpMallResponse.
 */
package com.ixlalor.store.service.api

import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.user.bean.AccountMemberResponse
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.service.data.repo.InsuranceResponse
import com.ixlalor.store.service.data.repo.ServiceModuleResponse
import com.ixlalor.store.service.data.repo.WarrantyResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SupportService {

  /**
   * Only biz_content is sent, and its default is computed anew on each call.
   */
  @Multipart
  @POST("$API_REST$ACCOUNT_MEMBER_INFO")
  fun getMemberInfo(
    @Part("biz_content") bizContent: RequestBody = AppServiceHelper.defaultBizContent()
  ): Observable<HttpMallResponse<AccountMemberResponse>>

  /**
   * Unlike the other calls, biz_content has no default here, so callers must build it themselves.
   */
  @Multipart
  @POST("$API_REST$SUPPORT_LAYOUT")
  fun getSupportLayout(
    @Part("biz_content") bizContent: RequestBody
  ): Observable<HttpMallResponse<ServiceModuleResponse>>

  /** The warranty of the device [params] names (userId, id). */
  @Multipart
  @POST("$API_REST$DEVICE_WARRANTY")
  fun getWarrantyInfo(
    @Part("biz_content") bizContent: RequestBody = AppServiceHelper.defaultBizContent(),
    @Part("params") params: RequestBody
  ): Observable<HttpMallResponse<WarrantyResponse>>

  /** The insurances of the device [params] names (userId, id). */
  @Multipart
  @POST("$API_REST$DEVICE_INSURANCE")
  fun getInsuranceList(
    @Part("biz_content") bizContent: RequestBody = AppServiceHelper.defaultBizContent(),
    @Part("params") params: RequestBody
  ): Observable<HttpMallResponse<List<InsuranceResponse>>>

  /**
   * Each path joins API_REST with one endpoint, for example api/rest/mallapp/support/layout/fetch.
   * With no leading slash, it resolves against the Retrofit base url.
   */
  companion object {
    const val API_REST = "api/rest"
    const val ACCOUNT_MEMBER_INFO = "/mallapp/account/info/fetch"
    const val SUPPORT_LAYOUT = "/mallapp/support/layout/fetch"
    const val DEVICE_WARRANTY = "/mallapp/support/device/warranty/fetch"
    const val DEVICE_INSURANCE = "/mallapp/support/device/insurance/fetch"
  }

}
