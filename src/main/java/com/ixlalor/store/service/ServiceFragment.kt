/*
 * Shows after-sales service modules in a pull-to-refresh RecyclerView. If a cached ServiceEntity
 * exists, it is shown first and fresh data is then requested through the view model. Results come
 * back through onLayoutData, which caches the entity and hands it to bindData, while onFinally
 * ends the refresh animation and hides the loading view. Subscriptions to sign-in changes and to
 * the screen rotation event start in init, share one CompositeDisposable and end in onDestroy. The
 * last bound entity, serviceEntity, is reused by the rotation rebind and by the toolbar action.
 */
package com.ixlalor.store.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.lazy.ILazyHandler
import com.heytap.store.base.core.lazy.ILazyLoad
import com.heytap.store.base.core.lazy.LazyHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.user.UserServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.toolbar.ServiceToolBarEntity
import com.ixlalor.store.base.component.utils.PadScreenAdaptationUtil
import com.ixlalor.store.base.component.viewcreator.FragmentLoadingCreator
import com.ixlalor.store.service.adapter.ServiceAdapter
import com.ixlalor.store.service.adapter.ServiceItemDecoration
import com.ixlalor.store.service.cache.ServiceCacheUtils
import com.ixlalor.store.service.data.repo.ServiceEntity
import com.ixlalor.store.service.databinding.FragmentServiceBinding
import com.ixlalor.store.service.listener.IServiceModuleResp
import com.ixlalor.store.service.viewmodel.ServiceViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

/**
 * ServiceFragment 售后服务
 */
class ServiceFragment : StoreBaseFragment<ServiceViewModel, FragmentServiceBinding>(), IServiceModuleResp,
    OnRefreshListener, ILazyHandler, ILazyLoad {

    override var needLoadingView: Boolean = false
    private var adapter: ServiceAdapter? = null
    /**
     * Last entity passed to bindData. While it is null, a toolbar tap by a logged-in user and a
     * rotation event both skip their data work.
     */
    private var serviceEntity: ServiceEntity? = null
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * Read fresh on every onCreateView. In lazyLoadData it decides between showing cached content
     * with an automatic refresh or a plain request behind the loading view.
     */
    private var cachedEntity: ServiceEntity? = null

    private val lazyLoadHelper = LazyHelper(this)
    override val pageName: String = ServiceFragment::class.simpleName ?: ""

    private val disposables = CompositeDisposable()
    private val itemDecoration = ServiceItemDecoration()

    /**
     * The first onResume skips the refresh because lazyLoadData already performs the initial load;
     * every later resume fetches again.
     */
    private var firstResume = true

    /**
     * Runs at construction, before any view exists, so the subscription callbacks reach views only
     * through binding?. and do nothing while binding is null.
     */
    init {
        addLoadingViewCreator(FragmentLoadingCreator())
        subscribeSignInStatus()
        registerRotationEvent()
    }

    private fun initViews() {
        initRefreshLayout()
        initToolBar()

        adapter = ServiceAdapter(itemDecoration, pageName)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.addItemDecoration(itemDecoration)
        binding?.recyclerView?.adapter = adapter
        // Padding is set once here and set again on each rotation event, because it depends on the
        // current screen orientation.
        binding?.recyclerView?.let { PadScreenAdaptationUtil.applyHorizontalPadding(it) }
    }

    private fun initRefreshLayout() {
        refreshLayout = binding?.refreshLayout
        refreshLayout?.let {
            it.setEnableRefresh(true)
            it.setEnableLoadMore(false)
            it.setEnableAutoLoadMore(false)
            it.setEnableLoadMoreWhenContentNotFull(false)
            it.setEnableOverScrollDrag(false)
            it.setEnableOverScrollBounce(false)
            // Blocks touches on the content while a refresh or load is running.
            it.setDisableContentWhenRefresh(true)
            it.setDisableContentWhenLoading(true)
            it.setOnRefreshListener(this)
        }
    }

    private fun initToolBar() {
        binding?.toolBar?.setData(ServiceToolBarEntity(false, onTopClick = {
            onToolBarClick()
        }))
    }

    private fun onToolBarClick() {
        // A logged-in user runs the action from the current layout. Otherwise login starts with a
        // source tag built from pageName.
        if (UserServiceHelper.isLoggedIn()) {
            serviceEntity?.serviceLayout?.actionResponse?.let {
                AppServiceHelper.handleAction(it, context)
            }
        } else {
            UserServiceHelper.login("$pageName NewServiceToolBar")
        }
    }

    /**
     * 请求数据接口
     */
    private fun refreshData() {
        viewModel.requestData()
    }

    private fun registerRotationEvent() {
        disposables.add(
            RxBus.get().receiveEvent("main_screen_rotation", Any::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Once binding is null the event has no effect, including the rebind.
                    binding?.recyclerView?.let { recyclerView ->
                        //横竖屏切换，重新设置间距
                        PadScreenAdaptationUtil.applyHorizontalPadding(recyclerView)
                        serviceEntity?.let { data ->
                            //重新绑定数据
                            bindData(data)
                        }
                    }
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
        )
    }

    /**
     * 监听登录状态变化，重新获取数据
     */
    private fun subscribeSignInStatus() {
        // If observeSignInStatus returns null, no login listener is registered. Login events within
        // 500 ms of the first one are dropped, and events arriving while the fragment is not added
        // are ignored.
        UserServiceHelper.observeSignInStatus()?.apply {
            throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter { isAdded }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    refreshData()//登录状态改变刷新数据
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("subscribeSignInStatus"))
                .addTo(disposables)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_service
    }

    override fun getLazyHelper(): LazyHelper {
        return lazyLoadHelper
    }

    override fun createViewModel(): ServiceViewModel {
        return ServiceViewModel(this)
    }

    override fun lazyLoadData() {
        // A local copy lets the null check smart-cast the mutable field.
        val cached = cachedEntity
        if (cached != null) {
            bindData(cached)
            // autoRefresh starts the refresh animation and reaches onRefresh, so the cached list
            // stays visible while new data loads.
            refreshLayout?.autoRefresh()
        } else {
            refreshData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val cache = ServiceCacheUtils.getCachedServiceEntity()
        cachedEntity = cache
        // Set before super.onCreateView runs: a loading view is wanted only when there is no
        // cached entity to show at once.
        needLoadingView = cache == null
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // initViews reads binding, so it must run after super.onCreateView.
        initViews()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes the current subscriptions, and dispose() makes the container dispose
        // anything added to it afterwards.
        disposables.clear()
        disposables.dispose()
        viewModel.release()
    }

    override fun onFinally() {
        refreshLayout?.finishRefresh()
        hideLoadingView()
    }

    override fun onLayoutData(data: ServiceEntity) {
        // An entity without serviceLayout is neither cached nor bound, so the list keeps showing
        // its previous content.
        data.serviceLayout?.let {
            ServiceCacheUtils.updateContactUrl(data)
            ServiceCacheUtils.cacheServiceModule(data)
            bindData(data)
        }
    }

    //刷新数据
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        if(!firstResume){//除去第一次
            refreshData()//重新刷新一次
        }
        firstResume = false
    }

    /**
     * Called from lazyLoadData, onLayoutData and the rotation handler. It replaces the whole list
     * with the layout's modules (null is passed through as is), forwards account info to the
     * member provider and redraws every row.
     */
    fun bindData(data: ServiceEntity){
        serviceEntity = data
        adapter?.setList(data.serviceLayout?.modules)
        adapter?.updateMemberInfo(data.accountInfo)
        adapter?.notifyDataSetChanged()
    }

}
