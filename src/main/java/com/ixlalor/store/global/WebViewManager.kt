package com.ixlalor.store.global

import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Warms the web pages screens are likely to open: the urls handed in are loaded one after another
 * in a hidden WebView of the main screen while it shows, so the web cache holds them.
 */
object WebViewManager {

    private val pending = LinkedHashSet<String>()
    private val loaded = HashSet<String>()
    private var webView: WebView? = null
    private var loading = false

    fun preloadUrls(urls: List<String?>) {
        urls.filterNotNull().filter { it.startsWith("http") && it !in loaded }.let { pending.addAll(it) }
    }

    fun preload(activity: Activity) {
        if (webView == null) {
            webView = WebView(activity).apply {
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String?) = loadNext()
                }
            }
        }
        if (!loading) loadNext()
    }

    fun release() {
        webView?.destroy()
        webView = null
        loading = false
    }

    private fun loadNext() {
        val url = pending.firstOrNull()
        loading = url != null
        if (url == null) return
        pending.remove(url)
        loaded.add(url)
        webView?.loadUrl(url)
    }
}
