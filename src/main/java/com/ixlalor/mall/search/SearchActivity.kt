/*
 * Hosts the search screen without an app bar or a loading view, and marks it as not immersive,
 * with an empty view model. In onCreateActivityFragment it requests light status-bar mode only for
 * a non-dark theme, colors the navigation bar, and adds a SearchFragment into search_view_root.
 * The companion start method opens it from any Context.
 */
package com.ixlalor.mall.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.heytap.store.base.core.vm.EmptyBaseVModel
import com.heytap.store.platform.tools.FragmentUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.rennovia.mall.search.R
import com.rennovia.mall.search.databinding.ActivitySearchBinding
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.store.view.ScreenOrientationUnspecifiedBaseActivity

class SearchActivity : ScreenOrientationUnspecifiedBaseActivity<EmptyBaseVModel, ActivitySearchBinding>() {

    /**
     * This page shows neither an app bar nor a loading view.
     */
    override val needAppBar: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }


    override val needLoadingView: Boolean = false

    override fun getPageName(): String {
        // simpleName is nullable because anonymous classes have none, so the Elvis operator falls
        // back to an empty string.
        return SearchActivity::class.simpleName ?: ""
    }

    override fun isImmersivePage(): Boolean {
        return false
    }

    override fun onCreateActivityFragment() {
        // The flag is the negation of isDarkTheme, so light status-bar mode is requested only
        // under a light theme.
        SystemUIUtils.setStatusBarLightMode(this, !ThemeUtils.isDarkTheme(this))
        SystemUIUtils.setNavigationBarColor(this, ResourcesUtils.getColor(com.ixlalor.store.R.color.color_dark_white))
        FragmentUtils.add(supportFragmentManager, SearchFragment.newInstance(), R.id.search_view_root)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SearchActivity::class.java)
            // A non-Activity context such as an Application has no task to launch into, and
            // Android rejects startActivity from it unless FLAG_ACTIVITY_NEW_TASK is set.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }

    override fun createViewModel(): EmptyBaseVModel {
        return EmptyBaseVModel()
    }

    /**
     * Returns a color resource ID, not a resolved color. It is the same resource that
     * onCreateActivityFragment resolves and applies, so change both together.
     */
    override fun getNavigationBarColor(): Int {
        return com.ixlalor.store.R.color.color_dark_white
    }


}
