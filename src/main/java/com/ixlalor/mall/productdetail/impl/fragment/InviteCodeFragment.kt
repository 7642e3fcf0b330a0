/*
 * Shows three fixed invite-code modules in a vertical list and keeps a cart-count badge on the
 * title bar up to date. When the base fragment shows its content, the title bar and RecyclerView
 * are set up first. Then the cart count is requested from the view model and the module list is
 * given to the adapter. The badge gets values from two places: that one-off count request, and
 * RxBus events subscribed to when the fragment is constructed. Both subscriptions go into one
 * CompositeDisposable, which is cleared in onDestroy.
 */
package com.ixlalor.mall.productdetail.impl.fragment

import android.annotation.SuppressLint
import androidx.annotation.MainThread
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.productdetail.helper.ModuleType
import com.ixlalor.mall.productdetail.impl.InviteCodeActivity
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.adapter.InviteCodeAdapter
import com.ixlalor.mall.productdetail.impl.api.response.InviteCodeModuleEntity
import com.ixlalor.mall.productdetail.impl.component.producttitlbar.ProductTitleBarAction
import com.ixlalor.mall.productdetail.impl.component.producttitlbar.ProductTitleBarEntity
import com.ixlalor.mall.productdetail.impl.databinding.FragmentInviteCodeLayoutBinding
import com.ixlalor.mall.productdetail.impl.viewmodel.InviteCodeViewModel
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

class InviteCodeFragment : StoreBaseFragment<InviteCodeViewModel, FragmentInviteCodeLayoutBinding>() {

    override val needLoadingView: Boolean = false
    private var recyclerView: RecyclerView? = null
    private var adapter: InviteCodeAdapter? = null

    /**
     * Holds both the count-request and the event-bus subscriptions, so clearing it stops every
     * badge update.
     */
    val disposables = CompositeDisposable()

    /**
     * This runs at construction, before any view exists; events that arrive while binding is null
     * are dropped by the null checks in the update methods.
     */
    init {
        /* Subscribe to cart badge update events */
        observeCartBadgeUpdates()
    }

    companion object{
        fun newInstance(): InviteCodeFragment {
            return InviteCodeFragment()
        }
    }

    override fun createViewModel(): InviteCodeViewModel {
        return InviteCodeViewModel()
    }

    override fun getLayoutId(): Int = R.layout.fragment_invite_code_layout

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        // initViews must come first because loadModuleList hands the list to the adapter created
        // in setupRecyclerView; if the adapter is still null, setList is skipped silently.
        initViews()
        loadModuleList()
    }

    private fun initViews() {
        setupTitleBar()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recyclerView = binding?.recyclerView

        adapter = InviteCodeAdapter(fragment = this,viewModel)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private fun loadModuleList(){

        observeCartCount()

        // Each entry is keyed by its ModuleType ordinal and carries null data, so the order of
        // these adds is the top-to-bottom display order.
        val list = ArrayList<InviteCodeModuleEntity>()

        val moduleBinding = InviteCodeModuleEntity(ModuleType.BINDING_INVITATION_CODE_MODULE.ordinal, null)
        list.add(moduleBinding)

        val moduleStep = InviteCodeModuleEntity(ModuleType.STEP_INVITATION_CODE_MODULE.ordinal, null)
        list.add(moduleStep)

        val moduleObtain = InviteCodeModuleEntity(ModuleType.OBTAIN_INVITATION_CODE_MODULE.ordinal, null)
        list.add(moduleObtain)

        adapter?.setList(list)
    }

    /**
     * Load the cart product count and show it on the title bar
     */
    private fun observeCartCount() {
        // The IDs are read again on each call, so they reflect the current login state when the
        // content is shown.
        val userId = UserServiceHelper.getUserId()
        val visitorId = AppServiceHelper.getVisitorId()

        // The count is used in doOnNext on the main thread, so the success consumer does nothing;
        // errors are only printed and end the request without changing the badge.
        viewModel.getCartProductCount(userId = userId, visitorId = visitorId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { count ->
                updateCartBadge(count)
            }
            .subscribe(
                Functions.emptyConsumer(),
                ::logError
            )
            .addTo(disposables)
    }

    /**
     * Observe cart badge update events
     */
    @SuppressLint("CheckResult")
    @MainThread
    private fun observeCartBadgeUpdates() {
        RxBus.get().receiveEvent("rx_event_update_cart_badge", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { countText ->
                updateCartBadgeFromEvent(countText)
            }
            .subscribe(
                Functions.emptyConsumer(),
                RxAction.errorPrint("--initShopCartBadgeObserver--")
            )
            .addTo(disposables)
    }

    /**
     * Update cart badge from event (string format)
     */
    private fun updateCartBadgeFromEvent(countText: String) {
        // Non-numeric text makes toInt throw inside doOnNext, which ends the event subscription
        // through its error handler.
        binding?.let { bin ->
            bin.titleBar.setCartBadgeCount(countText.toInt(), isAdded)
        }
    }

    /**
     * Handle errors
     */
    private fun logError(throwable: Throwable?) {
        throwable?.printStackTrace()
    }

    /**
     * Update cart badge UI
     */
    private fun updateCartBadge(count: Int) {
        binding?.let { bin ->
            bin.titleBar.setCartBadgeCount(count, isAdded)
        }
    }

    private fun setupTitleBar() {
        binding?.let { bin ->

            val titleBar = bin.titleBar

            val titleBarData = ProductTitleBarEntity().apply {
                val localStrings = AppServiceHelper.getLocalStringResponse()
                // Falls back to an empty title when no localized strings are available.
                setTitle( localStrings?.titleInvitationCode ?: "")

                setTitleBarAction( object: ProductTitleBarAction{
                    override fun onLeftIconClick(){
                        // Assumes the host is InviteCodeActivity; any other host makes the cast
                        // throw, and a null context does nothing.
                        context?.let { it as InviteCodeActivity }?.onBackPressedDispatcher?.onBackPressed()
                    }

                    override fun onRightIconClick(){
                        // Opens the cart with the fragment's context; nothing happens while the
                        // fragment is detached.
                        context?.let { WebServiceHelper.openCartPage(it) }
                    }
                })
            }
            titleBar.setData(titleBarData)
        }
    }
}
