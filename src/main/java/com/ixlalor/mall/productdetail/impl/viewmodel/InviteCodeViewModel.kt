/*
 * Provides the invite-code screen's network calls as RxJava Observables that subscribe on the IO
 * scheduler, leaving the observing thread to the caller. Binding an invite code posts the code
 * with captchaSwitch 0, then passes the wrapped response through
 * ProductServiceErrorUtil.parseResponse to get the payload. The cart-count call posts the user and
 * visitor IDs with a fixed channel and unwraps the count.
 */
package com.ixlalor.mall.productdetail.impl.viewmodel

import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.mall.productdetail.impl.api.ProductService
import com.ixlalor.mall.productdetail.impl.api.response.InviteCodeResponse
import com.ixlalor.mall.productdetail.utils.ProductServiceErrorUtil
import com.ixlalor.servicehelper.AppServiceHelper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

class InviteCodeViewModel: BaseViewModel() {
    companion object{
        private fun checkResponse(response: HttpMallResponse<InviteCodeResponse>): ObservableSource<InviteCodeResponse> {
            return ProductServiceErrorUtil.parseResponse(response)
        }

        /*Used for extracting cart count from response*/
        private fun extractCartCount(response: HttpMallResponse<Int>): Int = response.data ?: 0
    }

    fun fetchInviteCode(inviteCode: String): Observable<InviteCodeResponse> {
        val param = AppServiceHelper.createRequestBody(
            "inviteCode" to inviteCode,
            "captchaSwitch" to 0
        )

        return RetrofitManager.getApiService(
            ProductService::class.java
        )
            .bindInviteCode(body = param)
            .flatMap { response -> checkResponse(response) }
            .subscribeOn(Schedulers.io())

    }

    fun getCartProductCount(userId: String, visitorId: String): Observable<Int> {
        return RetrofitManager.getApiService(
            ProductService::class.java
        ).getCartProductCount(body = buildRequestBody(userId, visitorId))
            .subscribeOn(Schedulers.io())
            .map { extractCartCount(it) }
    }

    /* Builds the request body with the user and visitor IDs */
    private fun buildRequestBody(userId: String, visitorId: String): RequestBody {
        val formBodyPairs = arrayListOf<Pair<String, String>>().apply {
            add("userId" to userId)
            add("visitorId" to visitorId)
            add("channel" to "1")
        }
        // The pairs are spread into the vararg helper in the order they were added.
        return AppServiceHelper.createRequestBody(* formBodyPairs.toTypedArray())
    }
}
