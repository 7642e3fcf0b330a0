/*
 * Carries out four fullscreen steps requested by a web page: move, overlay replace, replace and
 * restore. Each step first asks the merchant's fullscreen callback and finishes only inside the
 * completion it hands over. Every step builds one completion that applies the message through the
 * native functions controller and acknowledges success; with bypassCallback set, that completion
 * runs at once. Otherwise the matching callback method receives the web view and the completion,
 * and an analytics event records which method was called. A missing web view or callback only logs
 * an error, and the message is then neither handled nor acknowledged.
 */
package com.selviren.mobile.sdk.core.hybrid

import android.animation.ObjectAnimator
import com.selviren.mobile.sdk.api.OnCompletion
import com.selviren.mobile.sdk.api.hybrid.KlarnaFullscreenEventCallback
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackCalledPayload
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.delegates.MovingFullscreenDelegate
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Maps base steps to callback methods: move to didShow, overlay replace to willHide, replace to
 * willShow, restore to didHide.
 */
internal class MerchantMovingFullscreenDelegate(
    fullscreenCallback: KlarnaFullscreenEventCallback?,
    bypassCallback: Boolean
) : MovingFullscreenDelegate(false) {
    /**
     * Assigned only in init; every step reads it afresh, and a null read takes the logError
     * branch, so that step's completion never runs.
     */
    private var fullscreenCallback: KlarnaFullscreenEventCallback? by WeakReferenceDelegate()

    // When set, the completion runs directly without asking the merchant's callback.
    private var bypassCallback = bypassCallback

    init {
        this.fullscreenCallback = fullscreenCallback
    }

    override fun moveWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val webView = message.wrapper?.webView
        if (webView != null) {
            // Runs only when the bypass path or the callback invokes it; nothing here stops a
            // callback from calling it twice, which would handle and acknowledge the message
            // twice.
            val completion = OnCompletion {
                // Only the exact string "true" counts: a missing key, "True" or "1" all read as
                // false, and the same holds for "animated".
                val shouldScrollToTopString = message.params["shouldScrollToTop"]
                val shouldScrollToTop = shouldScrollToTopString == "true"

                val animatedString = message.params["animated"]
                val animated = animatedString == "true"

                if (shouldScrollToTop) {
                    if (animated) {
                        // Animates scrollY from its current value to 0 over 400 ms, for example
                        // from 800 down to 0; scrollX is not touched.
                        val animator = ObjectAnimator.ofInt(webView, "scrollY",
                            webView.scrollY, 0)
                        animator.duration = 400
                        animator.start()
                    } else {
                        webView.scrollTo(webView.scrollX, 0)
                    }
                }

                // Handling and the ack run right after start(), without waiting for the animation
                // to finish.
                nativeFunctionsController.handleFullscreenMessage(message)
                sendSuccessAck(true, message, nativeFunctionsController)
            }
            if (bypassCallback) {
                completion.run()
            } else {
                // The analytics event is sent after the callback returns, so a callback that runs
                // the completion synchronously gets the message handled and acknowledged before
                // the event is recorded.
                fullscreenCallback?.let { listener ->
                    listener.didShowFullscreenContent(webView, completion)
                    sendAnalyticsEvent(
                        createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED)
                            .addPayload(
                                MerchantCallbackCalledPayload.create(
                                    callback = KlarnaFullscreenEventCallback::class.java,
                                    method = "didShowFullscreenContent"
                                )
                            )
                    )
                }
                    ?: logError("moveWebView: Merchant's listener was deallocated. This should be reported to the merchant.")
            }
        } else {
            // Without a web view, neither the callback nor the completion runs, so the page gets
            // no acknowledgement for this message.
            logError("moveWebView: Web view source in this message was lost. This should be reported to the merchant.")
        }
    }

    /**
     * Same flow as moveWebView without scrolling, but it asks willHideFullscreenContent.
     */
    override fun replaceOverlay(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val webView = message.wrapper?.webView
        if (webView != null) {
            val completion = OnCompletion {
                nativeFunctionsController.handleFullscreenMessage(message)
                sendSuccessAck(true, message, nativeFunctionsController)
            }
            // With bypass set, no analytics event is sent, because no callback is called.
            if (bypassCallback) {
                completion.run()
            } else {
                fullscreenCallback?.let { listener ->
                    listener.willHideFullscreenContent(webView, completion)
                    sendAnalyticsEvent(
                        createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED)
                            .addPayload(
                                MerchantCallbackCalledPayload.create(
                                    callback = KlarnaFullscreenEventCallback::class.java,
                                    method = "willHideFullscreenContent"
                                )
                            )
                    )
                }
                    ?: logError("replaceOverlay: Merchant's listener was deallocated. This should be reported to the merchant.")
            }
        } else {
            logError("replaceOverlay: Web view source in this message was lost. This should be reported to the merchant.")
        }
    }

    override fun replaceWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val webView = message.wrapper?.webView
        if (webView != null) {
            val completion = OnCompletion {
                // Records the message's sender as the fullscreen sender before the message is
                // handled, so handling already sees the new sender.
                nativeFunctionsController.setFullscreenSender(message.sender)

                nativeFunctionsController.handleFullscreenMessage(message)
                sendSuccessAck(true, message, nativeFunctionsController)
            }
            if (bypassCallback) {
                completion.run()
            } else {
                fullscreenCallback?.let { listener ->
                    listener.willShowFullscreenContent(webView, completion)
                    sendAnalyticsEvent(
                        createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED)
                            .addPayload(
                                MerchantCallbackCalledPayload.create(
                                    callback = KlarnaFullscreenEventCallback::class.java,
                                    method = "willShowFullscreenContent"
                                )
                            )
                    )
                }
                    ?: logError("replaceWebView: Merchant's listener was deallocated. This should be reported to the merchant.")
            }
        } else {
            logError("replaceWebView: Web view source in this message was lost. This should be reported to the merchant.")
        }
    }

    /**
     * Undoes the sender change from replaceWebView, but only once the callback or the bypass runs
     * the completion.
     */
    override fun restoreWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val webView = message.wrapper?.webView
        if (webView != null) {
            val completion = OnCompletion {
                // Clears the fullscreen sender before handling the message, mirroring the order
                // used in replaceWebView.
                nativeFunctionsController.setFullscreenSender(null)
                nativeFunctionsController.handleFullscreenMessage(message)
                sendSuccessAck(true, message, nativeFunctionsController)
            }
            if (bypassCallback) {
                completion.run()
            } else {
                fullscreenCallback?.let { listener ->
                    listener.didHideFullscreenContent(webView, completion)
                    sendAnalyticsEvent(
                        createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED)
                            .addPayload(
                                MerchantCallbackCalledPayload.create(
                                    callback = KlarnaFullscreenEventCallback::class.java,
                                    method = "didHideFullscreenContent"
                                )
                            )
                    )
                }
                    ?: logError("restoreWebView: Merchant's listener was deallocated. This should be reported to the merchant.")
            }
        } else {
            logError("restoreWebView: Web view source in this message was lost. This should be reported to the merchant.")
        }
    }

}
