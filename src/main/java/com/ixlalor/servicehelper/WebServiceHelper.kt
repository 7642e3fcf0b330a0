package com.ixlalor.servicehelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixlalor.mall.webview.CommonWebActivity
import com.ixlalor.store.global.WebViewManager
import java.lang.ref.WeakReference

/**
 * Opens pages in the app's web screen, and warms the pages other screens preload while the main
 * screen it is attached to is showing.
 */
object WebServiceHelper {

    private const val CART_URL = "https://www.store.example/cart"

    private var host: WeakReference<Activity>? = null

    fun attach(activity: Activity) {
        host = WeakReference(activity)
    }

    fun detach() {
        host = null
        WebViewManager.release()
    }

    fun onResume() {
        host?.get()?.let { WebViewManager.preload(it) }
    }

    /** Views the url in the app's web screen. */
    fun openWebPage(context: Context, url: String) {
        val intent = Intent(context, CommonWebActivity::class.java).setData(Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun openCartPage(context: Context) = openWebPage(context, CART_URL)
}
