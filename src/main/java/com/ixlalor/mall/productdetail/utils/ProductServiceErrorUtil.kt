package com.ixlalor.mall.productdetail.utils

import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.http.error.Errors
import io.reactivex.Observable
import io.reactivex.ObservableSource

object ProductServiceErrorUtil {

    /** The data of a successful response; a failure code or a missing payload becomes an error. */
    fun <T> parseResponse(response: HttpMallResponse<T>): ObservableSource<T> {
        if (!response.isSuccess()) {
            return Observable.error(Errors.OnePlusApiResponseException(response.msg ?: ""))
        }
        val data = response.data ?: return Observable.error(MallProductNotExitException(response.msg ?: ""))
        return Observable.just(data)
    }
}
