package com.ixlalor.mall.webview

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixlalor.mall.webview.fragment.WebFragment

/**
 * The in-app web screen: shows the link it is opened with (its intent data, as
 * WebServiceHelper.openWebPage sends it) in a WebFragment. Subclasses show a page of their own.
 */
open class CommonWebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateActivityFragment()
    }

    open fun createFragment(): WebFragment = WebFragment.newInstance(intent.dataString.orEmpty(), "", "", "", false)

    /** Puts the page in the screen; a page restored with the activity stays as it is. */
    open fun onCreateActivityFragment() {
        if (supportFragmentManager.findFragmentById(android.R.id.content) == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, createFragment()).commitNow()
        }
    }
}
