/*
 * Loads reviews page by page and sends thumb-ups through ReviewService, with results handled on
 * the main thread. loadReviews tracks a page index together with loading and hasMore flags, so a
 * call made while a request is in flight, or after an empty page, does nothing. Each successful
 * page is appended to the list already published. thumbUpReview updates the given item in place,
 * then notifies the caller and posts a bus event.
 */
package com.ixlalor.mall.discover.viewmodel

import androidx.lifecycle.MutableLiveData
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.base.core.rx.RxHelper
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.mall.discover.api.ReviewService
import com.ixlalor.mall.discover.api.response.ReviewItem
import com.ixlalor.servicehelper.AppServiceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody.Companion.toRequestBody

class ReviewViewModel : BaseViewModel() {
    /**
     * Advances only after a successful response, so a failed request leaves it unchanged and the
     * next call asks for the same page.
     */
    private var pageIndex: Int = 1
    private var loading = false
    private var hasMore = true

    /** The reviews of every page loaded so far. */
    val reviews = MutableLiveData<List<ReviewItem>>()

    /**
     * Asks RetrofitManager for the service on every access instead of keeping a reference.
     */
    private val service get() = RetrofitManager.getApiService(ReviewService::class.java)

    /** Loads the next page of reviews, unless one is loading or the last page was empty. */
    fun loadReviews() {
        if (loading || !hasMore) {
            return
        }
        // The flag is cleared in doFinally, which runs after success, error or disposal, so a
        // failed load does not block later calls.
        loading = true
        service.getReviewList(
            ReviewService.METHOD_REVIEW_LIST.toRequestBody(),
            AppServiceHelper.createRequestBody("pageIndex" to pageIndex)
        ).compose(RxFilter.commonProcessor()).compose(RxHelper.dataProcessor())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading = false }
            .subscribe({
                // A null list counts as empty and ends paging. For example, if pages 1 and 2 bring
                // 10 items each and page 3 brings none, the list stays at 20, pageIndex becomes 4
                // and later calls return at once.
                val page = it.list.orEmpty()
                hasMore = page.isNotEmpty()
                pageIndex++
                reviews.value = reviews.value.orEmpty() + page
            }, RxAction.errorPrint("getReviewList"))
    }

    /** Likes the review; its count becomes the server's, and the like counts for the thumb-up task. */
    fun thumbUpReview(review: ReviewItem, onCounted: () -> Unit) {
        service.thumbUpReview(
            ReviewService.METHOD_THUMB_UP_REVIEW.toRequestBody(),
            AppServiceHelper.createRequestBody("reviewId" to review.id)
        ).compose(RxFilter.commonProcessor()).compose(RxHelper.dataProcessor())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The passed item itself is changed and no new list is published, so onCounted is
                // how the caller learns it should redraw.
                review.thumbUpCount = it.thumbUpCount
                onCounted()
                // The event carries only the review id.
                RxBus.get().sendEvent("rx_event_discover_thumb_up", review.id)
            }, RxAction.errorPrint("thumbUpReview"))
    }

    companion object
}
