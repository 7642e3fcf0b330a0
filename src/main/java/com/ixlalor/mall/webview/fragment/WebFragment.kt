package com.ixlalor.mall.webview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/** A WebView page of the url it is given; links open in the same view. */
class WebFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            webViewClient = WebViewClient()
            loadUrl(requireArguments().getString(KEY_URL).orEmpty())
        }

    companion object {
        private const val KEY_URL = "url"

        /** The three texts and the flag are options of the caller's page; this page needs only the url. */
        fun newInstance(url: String, title: String, source: String, pageName: String, immersive: Boolean): WebFragment =
            WebFragment().apply { arguments = Bundle().apply { putString(KEY_URL, url) } }
    }
}
