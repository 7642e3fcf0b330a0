package com.ixlalor.mall.productdetail.impl.api

import com.heytap.store.base.core.bean.HttpMallResponse
import com.ixlalor.mall.productdetail.impl.api.response.InviteCodeResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ProductService {

    /** Checks an invite code: its status and, for a valid one, the product it applies to. */
    @Multipart
    @POST("api/rest/mallapp/invitecode/bind")
    fun bindInviteCode(@Part("biz_content") body: RequestBody): Observable<HttpMallResponse<InviteCodeResponse>>

    /** The number of products in the cart of the user, or of the visitor when signed out. */
    @Multipart
    @POST("api/rest/mallapp/cart/count")
    fun getCartProductCount(@Part("biz_content") body: RequestBody): Observable<HttpMallResponse<Int>>
}
