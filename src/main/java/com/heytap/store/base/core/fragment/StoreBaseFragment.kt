package com.heytap.store.base.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.heytap.store.base.core.lazy.ILazyHandler
import com.heytap.store.base.core.loading.ILoadingViewCreator
import com.heytap.store.base.core.loading.ProgressLoadingViewCreator
import com.heytap.store.base.core.loading.stackLoadingView
import com.heytap.store.platform.mvvm.BaseViewModel

/**
 * The base of the app's fragments: each view creation makes a new view model and binds
 * getLayoutId(), under a loading view when needLoadingView; showFragmentContentView() follows once
 * the view is created. A fragment that is an ILazyHandler loads on its first resume.
 */
abstract class StoreBaseFragment<VM : BaseViewModel, B : ViewDataBinding> : Fragment() {

    var binding: B? = null
    lateinit var viewModel: VM
    private var loadingViewCreator: ILoadingViewCreator = ProgressLoadingViewCreator()
    private var loadingView: View? = null

    open val needLoadingView: Boolean
        get() = false

    open val pageName: String
        get() = javaClass.simpleName

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    /** The view is created and bound: the page fills it. */
    open fun showFragmentContentView() {
    }

    /** The creator of the loading view this fragment shows while needLoadingView. */
    fun addLoadingViewCreator(creator: ILoadingViewCreator) {
        loadingViewCreator = creator
    }

    fun hideLoadingView() {
        loadingView?.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = createViewModel()
        val bound = DataBindingUtil.inflate<B>(inflater, getLayoutId(), container, false)
        binding = bound
        if (!needLoadingView) {
            return bound.root
        }
        val loading = loadingViewCreator.createLoadingView(inflater.context)
        loadingView = loading
        return stackLoadingView(bound.root, loading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setLifecycleOwner(viewLifecycleOwner)
        showFragmentContentView()
    }

    override fun onResume() {
        super.onResume()
        (this as? ILazyHandler)?.getLazyHelper()?.onVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingView = null
    }
}
