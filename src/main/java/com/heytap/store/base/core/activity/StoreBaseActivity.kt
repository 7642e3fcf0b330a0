package com.heytap.store.base.core.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.heytap.store.base.core.loading.ProgressLoadingViewCreator
import com.heytap.store.base.core.loading.stackLoadingView
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.tools.SystemUIUtils

/**
 * The base of the app's pages: binds getLayoutId(), makes the view model, adds an app bar and a
 * loading view when the page asks for them, then calls onCreateActivityFragment().
 */
abstract class StoreBaseActivity<VM : BaseViewModel, B : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: B
    lateinit var viewModel: VM
    private var loadingView: View? = null

    open val needAppBar: Boolean
        get() = false

    open val needLoadingView: Boolean
        get() = false

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    open fun getPageName(): String = javaClass.simpleName

    /** The page draws under the status bar. */
    open fun isImmersivePage(): Boolean = false

    /** A colour resource for the navigation bar; 0 leaves the bar as the theme has it. */
    @ColorRes
    open fun getNavigationBarColor(): Int = 0

    /** Builds the page's content; runs inside onCreate once binding and viewModel are set. */
    open fun onCreateActivityFragment() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        binding.setLifecycleOwner(this)
        setContentView(createPageView(binding.root))
        if (isImmersivePage()) {
            SystemUIUtils.setImmersiveStatusBar(window)
        }
        if (getNavigationBarColor() != 0) {
            SystemUIUtils.setNavigationBarColor(this, ContextCompat.getColor(this, getNavigationBarColor()))
        }
        onCreateActivityFragment()
    }

    fun hideLoadingView() {
        loadingView?.visibility = View.GONE
    }

    private fun createPageView(content: View): View {
        var body = content
        if (needLoadingView) {
            val loading = ProgressLoadingViewCreator().createLoadingView(this)
            loadingView = loading
            body = stackLoadingView(content, loading)
        }
        if (!needAppBar) {
            return body
        }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(createAppBar(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(body, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    /** The page's title with a back button. */
    private fun createAppBar(): View = Toolbar(this).apply {
        title = this@StoreBaseActivity.title
        setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
