/*
 * Tests StoreBaseActivity and StoreBaseFragment under Robolectric on simple_list_item_1, whose
 * root is one TextView. Before each test, a TextBindingMapper is added through reflection to the
 * mapper inside DataBindingUtil, so data-binding inflation of that layout yields a TextBinding.
 * PageActivity records the binding and view model it was built with, and LazyPage counts its lazy
 * loads. find searches the view tree depth first.
 */
package com.heytap.store.base.core

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.heytap.store.base.core.activity.StoreBaseActivity
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.lazy.ILazyHandler
import com.heytap.store.base.core.lazy.ILazyLoad
import com.heytap.store.base.core.lazy.LazyHelper
import com.heytap.store.platform.mvvm.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The page bases, on a framework layout (one TextView) bound by a test binding. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreBasePageTest {

    /**
     * A binding with no component and nothing to bind: every hook is a no-op.
     */
    class TextBinding(root: View) : ViewDataBinding(null, root, 0) {
        override fun invalidateAll() {}
        override fun hasPendingBindings() = false
        override fun setVariable(variableId: Int, value: Any?) = false
        override fun executeBindings() {}
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    }

    class TextBindingMapper : DataBinderMapper() {
        /**
         * Any other layout gets null, which leaves it to the other mappers in the merged mapper.
         */
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int) =
            if (layoutId == android.R.layout.simple_list_item_1) TextBinding(view) else null
    }

    class PageViewModel : BaseViewModel()

    class PageActivity : StoreBaseActivity<PageViewModel, TextBinding>() {
        /**
         * Both flags ask the base for extra views, a toolbar and a loading view, which the first
         * test finds under the content view.
         */
        override val needAppBar = true
        override val needLoadingView = true
        var builtWith: Pair<TextBinding, PageViewModel>? = null
        override fun getLayoutId() = android.R.layout.simple_list_item_1
        override fun createViewModel() = PageViewModel()
        /**
         * Runs during the base's creation, so it shows the binding and view model are already set
         * by then.
         */
        override fun onCreateActivityFragment() {
            builtWith = binding to viewModel
        }
    }

    /**
     * The fragment serves as its own ILazyHandler and ILazyLoad, and the LazyHelper is built with
     * it.
     */
    class LazyPage : StoreBaseFragment<PageViewModel, TextBinding>(), ILazyHandler, ILazyLoad {
        private val lazyHelper = LazyHelper(this)
        var loads = 0
        var shownWithBinding = false
        override fun getLayoutId() = android.R.layout.simple_list_item_1
        override fun createViewModel() = PageViewModel()
        override fun getLazyHelper() = lazyHelper
        override fun lazyLoadData() {
            loads++
        }
        override fun showFragmentContentView() {
            // True only if the binding already exists and holds the layout's TextView when the
            // content is shown.
            shownWithBinding = binding?.root is TextView
        }
    }

    @Before
    fun mapTheTestLayout() {
        // Picks the first declared field whose type can hold a DataBinderMapper, not a field by
        // name. The cast below expects that field to be a MergedDataBinderMapper.
        val field = DataBindingUtil::class.java.declaredFields.first { DataBinderMapper::class.java.isAssignableFrom(it.type) }
        field.isAccessible = true
        (field.get(null) as MergedDataBinderMapper).addMapper(TextBindingMapper())
    }

    @Test
    fun anActivityBindsItsLayoutUnderAnAppBarAndALoadingViewUntilHidden() {
        // setup runs create, start and resume and makes the window visible, so the views are
        // attached.
        val activity = Robolectric.buildActivity(PageActivity::class.java).setup().get()
        val (binding, viewModel) = activity.builtWith!!
        assertTrue(binding.root is TextView && binding.root.isAttachedToWindow)
        assertTrue(viewModel === activity.viewModel)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertNotNull(find(content, Toolbar::class.java))
        val progress = find(content, ProgressBar::class.java)!!
        // The loading view shows after setup and stays shown until hideLoadingView.
        assertTrue(progress.isShown)
        activity.hideLoadingView()
        assertFalse(progress.isShown)
    }

    @Test
    fun aLazyFragmentLoadsOnceTheFirstTimeItShows() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val page = LazyPage()
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, page).setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow()
        assertTrue(page.shownWithBinding)
        assertEquals(0, page.loads)
        // The first resume loads once. Pausing and resuming the host again must not load a second
        // time, so loads stays 1.
        host.get().supportFragmentManager.beginTransaction().setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow()
        host.pause().resume()
        assertEquals(1, page.loads)
    }

    private fun <T : View> find(view: View, type: Class<T>): T? {
        // Pre-order: the view itself is checked before its children, and the first match wins.
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        }
        return null
    }
}
