package com.selviren.mobile.sdk.core.hybrid

import android.webkit.WebView
import com.selviren.mobile.sdk.api.OnCompletion
import com.selviren.mobile.sdk.api.hybrid.KlarnaFullscreenEventCallback
import com.selviren.mobile.sdk.api.hybrid.KlarnaHybridSDKCallback

/**
 * Passes each fullscreen step to the hybrid callback it wraps, unchanged. With a null callback,
 * the completion is not run here, so the step does not proceed.
 */
internal class HybridSDKCallbackFullscreenEventCallbackWrapper(
    callback: KlarnaHybridSDKCallback?
) : KlarnaFullscreenEventCallback {

    private var callback: KlarnaHybridSDKCallback? = callback

    override fun willShowFullscreenContent(webView: WebView, completion: OnCompletion) {
        callback?.willShowFullscreenContent(webView, completion)
    }

    override fun didShowFullscreenContent(webView: WebView, completion: OnCompletion) {
        callback?.didShowFullscreenContent(webView, completion)
    }

    override fun willHideFullscreenContent(webView: WebView, completion: OnCompletion) {
        callback?.willHideFullscreenContent(webView, completion)
    }

    override fun didHideFullscreenContent(webView: WebView, completion: OnCompletion) {
        callback?.didHideFullscreenContent(webView, completion)
    }
}
