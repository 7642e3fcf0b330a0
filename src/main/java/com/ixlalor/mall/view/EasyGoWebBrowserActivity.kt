/*
 * Web activity whose fragment always loads one fixed store URL, passing empty strings for the
 * other text arguments and true for the flag. Its window is set up after the base fragment setup
 * has run.
 */
package com.ixlalor.mall.view

import com.heytap.store.platform.tools.SystemUIUtils
import com.ixlalor.mall.webview.CommonWebActivity
import com.ixlalor.mall.webview.fragment.WebFragment

class EasyGoWebBrowserActivity : CommonWebActivity() {
    override fun createFragment(): WebFragment {
        return WebFragment.newInstance("https://www.shop.example/store", "", "", "", true)
    }

    override fun onCreateActivityFragment() {
        super.onCreateActivityFragment()
        SystemUIUtils.setupWindow(window)
    }
}
