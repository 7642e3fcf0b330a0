/*
 * Builds a ReactPageView from the arguments that newInstance stores, then listens on RxBus and
 * replaces the page's properties with each new category on the main thread. The view reference and
 * the bus subscription exist only from view creation until onDestroyView releases both.
 */
package com.ixlalor.mall.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.stub.react.ReactPageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * A tab page written in React Native: the module's page, opened on a store category. A category
 * chosen later (`rx_event_show_store_category`) is handed to the page.
 */
class EmptyReactFragment : Fragment() {

    /**
     * Holds the bus subscription. It is cleared rather than disposed, so a later onViewCreated can
     * still add a new subscription when the view is recreated.
     */
    private val disposables = CompositeDisposable()
    private var pageView: ReactPageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // requireArguments throws if the fragment was made without newInstance. A null categoryId
        // is stored as a null value under the key.
        return ReactPageView(
            inflater.context, args.getString(KEY_MODULE), categoryProperties(args.getString(KEY_CATEGORY_ID))
        ).also { pageView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call on pageView skips any event that arrives after onDestroyView has cleared
        // the reference.
        RxBus.get().receiveEvent("rx_event_show_store_category", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pageView?.setProperties(categoryProperties(it)) }, RxAction.errorPrint("showCategory"))
            .addTo(disposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        pageView = null
    }

    companion object {
        private const val KEY_MODULE = "module"
        private const val KEY_CATEGORY_ID = "categoryId"

        fun newInstance(module: String, categoryId: String?): Fragment = EmptyReactFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_MODULE, module)
                putString(KEY_CATEGORY_ID, categoryId)
            }
        }

        /**
         * Uses the same "categoryId" key as the arguments, so the first category and later ones
         * reach the page as the same property.
         */
        private fun categoryProperties(categoryId: String?) = Bundle().apply { putString(KEY_CATEGORY_ID, categoryId) }
    }
}
