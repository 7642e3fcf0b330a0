/*
 * Shows the Google Play in-app review prompt when allowed. showReview marks today as used, then on
 * a background context checks a 60-day cooldown and, for native screens, recent usage. It logs an
 * analytics event, waits a type-specific delay and launches the flow on the activity current at
 * that moment. Each finished flow stores its time under review_show_time for the next cooldown
 * check.
 */
package com.ixlalor.mall.util

import android.content.Context
import android.util.Log
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.util.AsyncContext
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.postDelayed
import com.ixlalor.store.base.component.utils.DateUtil
import com.ixlalor.store.datastore.EasyDataStore
import kotlinx.coroutines.runBlocking

object GoogleReviewAppHelper {

    /** Makes the Play review manager; tests hand in Play's FakeReviewManager. */
    internal var reviewManagerFactory: (Context) -> ReviewManager = { ReviewManagerFactory.create(it) }

    enum class ReviewSourceType {
        NATIVE,
        H5
    }

    private fun getDelayMillis(type: ReviewSourceType): Long = when (type) {
        ReviewSourceType.NATIVE -> 10_000L // 10秒
        ReviewSourceType.H5 -> 0L
    }

    private fun getStatusText(type: ReviewSourceType): String = when (type) {
        ReviewSourceType.NATIVE -> "After browsing"
        ReviewSourceType.H5 -> "Order completed"
    }

    /** 可外部调用的弹评入口 */
    fun showReview(sourceType: ReviewSourceType) {
        // This may race the check below, but that check reads only the seven previous days and
        // never today, so the order makes no difference.
        recordDayOfUseAsync()
        doAsync { runReviewPrompt(sourceType) }
    }

    /** 内部流程执行入口 */
    private fun AsyncContext.runReviewPrompt(type: ReviewSourceType) {
        if (!shouldShowReview(type)) return

        // The event is logged before the delay, so it counts even if no activity is present later
        // or the request fails.
        AnalyticsHelper.onEvent("Googleplay_popup", mapOf("status" to getStatusText(type)))

        postDelayed(getDelayMillis(type)) {
            requestReviewFlow(this)
        }
    }

    private fun requestReviewFlow(asyncContext: AsyncContext) {
        // The activity is read after the delay, so it may not be the caller's screen; with no
        // current activity nothing is shown.
        val activity = ActivityHelper.currentActivity() ?: return
        val manager = reviewManagerFactory(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result ?: return@addOnCompleteListener
                // The time is saved once the launch task completes, whatever its outcome.
                manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener {
                    Log.d("GoogleReviewAppHelper", "flow completed")
                    asyncContext.doAsync {
                        saveReviewShowTime()
                    }
                }
            } else {
                Log.d("GoogleReviewAppHelper", "request failed")
            }
        }
    }

    private fun saveReviewShowTime() {
        runBlocking {
            EasyDataStore.putLong("review_show_time", System.currentTimeMillis())
        }
    }

    private fun recordDayOfUseAsync() {
        doAsync {
            EasyDataStore.putBoolean(DateUtil.getDateString(0), true)
        }
    }

    private fun shouldShowReview(type: ReviewSourceType): Boolean {
        // With no saved time, the default -1 puts the duration above the current epoch time, so a
        // first prompt passes. The limit is 60 days (5,184,000,000 ms), so a prompt shown 59 days
        // ago blocks this one.
        val duration = System.currentTimeMillis() - EasyDataStore.getLong("review_show_time", -1L)
        if (duration <= 2 * 30 * 24 * 60 * 60 * 1000L) return false

        return when (type) {
            ReviewSourceType.NATIVE -> {
                var daysOfUse = 0
                // This counts days -7 to -1. For example, use marked 3 and 5 days ago gives 2 and
                // allows the prompt, while a single marked day does not.
                for (i in -7 until 0) {
                    val date = DateUtil.getDateString(i)
                    val used = EasyDataStore.getBoolean(date, false)
                    if (used == true) daysOfUse++
                }
                daysOfUse >= 2
            }

            ReviewSourceType.H5 -> true
        }
    }
}
