/*
 * Declares Retrofit calls that each post a multipart form to the same "api/router" path. A
 * "method" part names the operation and a "biz_content" part carries its parameters. Each call
 * returns an Rx Observable of the response wrapped in HttpMallResponse, and the companion holds
 * the method names that callers send.
 */
package com.ixlalor.mall.discover.api

import com.heytap.store.base.core.bean.HttpMallResponse
import com.ixlalor.mall.discover.api.response.ReviewDataResponse
import com.ixlalor.mall.discover.api.response.ThumbUpCountResponse
import com.ixlalor.mall.discover.api.response.ViewedCountResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ReviewService {

    /**
     * The three calls here differ only in the method value the caller sends and the response type
     * decoded, since the path and part names are identical.
     */
    @Multipart
    @POST("api/router")
    fun getReviewList(
        @Part(value = "method") method: RequestBody,
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<ReviewDataResponse>>

    @Multipart
    @POST("api/router")
    fun thumbUpReview(
        @Part(value = "method") method: RequestBody,
        @Part("biz_content") bizContent: RequestBody
    ):Observable<HttpMallResponse<ThumbUpCountResponse>>

    @Multipart
    @POST("api/router")
    fun addViewCount(
        @Part(value = "method") method: RequestBody,
        @Part("biz_content") bizContent: RequestBody
    ):Observable<HttpMallResponse<ViewedCountResponse>>

    companion object {
        /** The "method" part of each call. */
        const val METHOD_REVIEW_LIST = "discover.review.list"
        const val METHOD_THUMB_UP_REVIEW = "discover.review.thumbup"
    }
}
