package com.heytap.store.base.core.rx

import com.heytap.store.base.core.bean.HttpMallResponse
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

object RxHelper {
    /** The data of each response; a response without data emits nothing. */
    @JvmStatic
    fun <T> dataProcessor(): ObservableTransformer<HttpMallResponse<T>, T> =
        ObservableTransformer { upstream ->
            upstream.flatMap { response ->
                response.data?.let { Observable.just(it) } ?: Observable.empty()
            }
        }
}
