/*
 * Checks the result code of each store API response in an Rx stream before its data is used.
 */
package com.heytap.store.base.core.rx

import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.http.error.Errors
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

object RxFilter {
    /** Passes successful responses on; any other code becomes an error carrying the response's message. */
    @JvmStatic
    fun <T> commonProcessor(): ObservableTransformer<HttpMallResponse<T>, HttpMallResponse<T>> =
        ObservableTransformer { upstream ->
            upstream.flatMap { response ->
                if (response.isSuccess()) {
                    Observable.just(response)
                } else {
                    // A missing message becomes an empty one so the exception still has text;
                    // flatMap turns this into the stream's error, which ends the stream.
                    Observable.error(Errors.OnePlusApiResponseException(response.msg ?: ""))
                }
            }
        }
}
