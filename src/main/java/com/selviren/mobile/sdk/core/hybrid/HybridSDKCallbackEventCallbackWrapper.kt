/*
 * Adapts a hybrid SDK callback to the event callback interface: events are dropped, and errors are
 * passed on only when raised for a WebView.
 */
package com.selviren.mobile.sdk.core.hybrid

import android.view.View
import android.webkit.WebView
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.callback.KlarnaEventCallback
import com.selviren.mobile.sdk.api.hybrid.KlarnaHybridSDKCallback

internal class HybridSDKCallbackEventCallbackWrapper(
    callback: KlarnaHybridSDKCallback?
) : KlarnaEventCallback {

    private var callback: KlarnaHybridSDKCallback? = callback

    override fun onEvent(view: View, eventName: String, params: Map<String, Any?>) {
        // Events are not forwarded to the hybrid callback.
    }

    /**
     * A view that is not a WebView, or a null callback, drops the error without any log.
     */
    override fun onErrorOccurred(view: View, error: KlarnaMobileSDKError) {
        (view as? WebView)?.let { webView ->
            callback?.onErrorOccurred(webView, error)
        }
    }
}
