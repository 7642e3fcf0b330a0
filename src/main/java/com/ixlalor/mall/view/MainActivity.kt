/*
 * Hosts the four-tab main screen: a ViewPager2 whose pages come from createTabFragment, driven by
 * a custom TabLayout whose choose and select callbacks move the pager, set the status bar style
 * and send analytics. Startup runs through onCreate, which restores the saved tab and registers
 * the back callback, and then onCreateActivityFragment, which subscribes to RxBus events, handles
 * the launch intent, builds the views and starts login, notification, referrer and message-service
 * work. Every subscription goes into one CompositeDisposable, which a home refresh clears and
 * refills and onDestroy disposes. Later intents reach handleIntent, which picks the tab, the
 * category and the report data.
 */
package com.ixlalor.mall.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.annotation.MainThread
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.datareport.ReportIntentUtil
import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.rxresult.ActivityResult
import com.heytap.store.base.core.rx.rxresult.ActivityResultOwner
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.platform.riskcontrol.StoreRiskTokenCallBack
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.GsonUtils
import com.heytap.store.platform.tools.KeyboardUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.heytap.store.platform.tools.ToastUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.AppEnvironment
import com.ixlalor.mall.Apps
import com.ixlalor.mall.adapter.LazyFragmentStateAdapter
import com.ixlalor.mall.category.view.CategoryActivity
import com.ixlalor.mall.discover.fragment.NewDiscoverFragment
import com.ixlalor.mall.discover.helper.DiscoverThumbUpUtil
import com.heytap.store.base.core.bean.ActionResponse
import com.ixlalor.mall.network.response.NoticeGuideConfigResponse
import com.ixlalor.mall.sdk.databinding.ActivityMainBinding
import com.ixlalor.mall.splash.NormalSplashDelegate
import com.ixlalor.mall.util.AppVersionHelper
import com.ixlalor.mall.util.GooglePlayVersionHelper
import com.ixlalor.mall.util.GoogleReviewAppHelper
import com.ixlalor.mall.util.ImpackUtils
import com.ixlalor.mall.util.LoginManager
import com.ixlalor.mall.util.ObusReportUtil
import com.ixlalor.mall.util.PageScanUtil
import com.ixlalor.mall.util.RegionHelper
import com.ixlalor.mall.util.RiskControlUtils
import com.ixlalor.mall.util.ThemeUtils
import com.ixlalor.mall.util.UrlHelper
import com.ixlalor.mall.util.ViewPager2Utils
import com.ixlalor.mall.util.showBottomCenterToast
import com.ixlalor.mall.util.showToast
import com.ixlalor.mall.view.messageNotifacation.MessageDialogEntity
import com.ixlalor.mall.viewmodel.MainViewModel
import com.ixlalor.message.MessageServiceHelper
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.WebServiceHelper
import com.ixlalor.store.IMainInterface
import com.ixlalor.store.R
import com.ixlalor.store.account.AccountFragment
import com.ixlalor.store.base.component.maintabview.MainTabView
import com.ixlalor.store.base.component.tab.callback.OnTabAdapterChooseListener
import com.ixlalor.store.base.component.tab.callback.OnTabSelectedChangeListener
import com.ixlalor.store.base.component.tab.model.TabModel
import com.ixlalor.store.base.component.tab.view.TabLayout
import com.ixlalor.store.constant.HomeTab
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.store.global.ConfigManager
import com.ixlalor.store.global.ConfigManagerDataHelper
import com.ixlalor.store.service.ServiceFragment
import com.ixlalor.store.view.ScreenOrientationUnspecifiedBaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * 首页
 *
 */
open class MainActivity : ScreenOrientationUnspecifiedBaseActivity<MainViewModel, ActivityMainBinding>(),
    ActivityResultOwner, IMainInterface {

    private var tabLayout: TabLayout? = null
    /**
     * Assigned in initView, so onSaveInstanceState, scrollToPage and the tab callbacks rely on
     * initView having run first.
     */
    private lateinit var viewPager2: ViewPager2
    /**
     * Read only as the starting value of currentPosition, so the first tab selection is reported
     * as coming from position 0.
     */
    private var tabIndex = 0
    /**
     * Set by the first splash-end event and never reset here; it gates the message service in
     * updateMessageService.
     */
    private var splashEnded = false

    /**
     * Built in initInstallReferrer. After setup finishes, every path ends the connection: the OK
     * path after reading the referrer or on an exception, and every other response code at once.
     */
    private lateinit var referrerClient: InstallReferrerClient
    /**
     * Replaced by each call to getActivityResult, so only the subject handed out last receives the
     * next result in onActivityResult.
     */
    private var mActivityResultSubject: Subject<ActivityResult>? = null//startActivityForResult管理中心

    /**
     * Holds the bundle from a recreation. It is null on a fresh start and after onNewIntent, which
     * lets handleIntent tell a restore from a new launch.
     */
    private var savedSelectedTabState: Bundle? = null//回收activity处理

    private var countDownTimer: CountDownTimer? = null
    /**
     * Held as Any and cast back in getOnBackInvokedCallback, which is the only place that creates
     * it and is reached only on API 33 and later.
     */
    private var onBackInvokedCallback: Any? = null
    /**
     * True during the two-second window after the first back press, while the back callback is
     * unregistered.
     */
    private var backPressedFlag = false
    /**
     * The launch intent or the latest one from onNewIntent. createTabFragment reads its tabIndex
     * to mark the targeted tab, and it is set to null once the push landing report calls back.
     */
    private var mPendingIntent: Intent? = null

    /**
     * Set before the first delayed permission request runs, after which
     * requestNotificationPermission schedules no further requests.
     */
    private var notificationPermissionRequested = false

    /**
     * Set by the translation event. For a non-standalone app it must be true together with
     * splashEnded before updateMessageService starts the message service.
     */
    private var isMultilingualTranslation = false

    // 记录上次选中的categoryId
    private var categoryId: String? = null

    override val needAppBar: Boolean = false

    override val needLoadingView: Boolean = false

    override fun getLayoutId(): Int = com.ixlalor.mall.sdk.R.layout.activity_main

    override fun getPageName(): String = MainActivity::class.simpleName ?: ""

    override fun isImmersivePage(): Boolean = true

    override fun getNavigationBarColor(): Int = R.color.color_dark_white

    /**
     * 管理订阅的生命周期
     */
    private val mDisposables = CompositeDisposable()

    /**
     * 注册页面扫描事件
     */
    private fun subscribePageScanEvent() {
        // The event carries a tab index as a string. Only the discover tab's index leads to a scan
        // task, sent with an empty product id.
        RxBus.get().receiveEvent("rx_event_page_scan", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.toInt() == HomeTab.DISCOVERY.index) {
                    LogUtils.debug("integration_task: receive RX_EVENT_PAGE_SCAN + ${System.currentTimeMillis()}")
                    requestTaskWithToken(MainViewModel.TaskType.SCAN_DISCOVER.value, "")
                }
            }.addTo(mDisposables)
    }

    /**
     * 注册点赞事件
     */
    private fun subscribeDiscoverThumbUp() {
        // Any payload counts as a thumb-up and sends the thumb-up task with an empty product id.
        mDisposables.add(RxBus.get().receiveEvent("rx_event_discover_thumb_up", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                LogUtils.debug("integration_task: receive RX_EVENT_DISCOVER_THUMB_UP + ${System.currentTimeMillis()}")
                requestTaskWithToken(MainViewModel.TaskType.THUMB_UP_DISCOVER.value, "")
            })
    }

    /**
     * 注册分享事件
     */
    private fun subscribeShareEvent() {
        // The string payload is passed on as the product id of the share task.
        RxBus.get().receiveEvent("rx_event_share", String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                LogUtils.debug("integration_task: receive RX_EVENT_SHARE + ${System.currentTimeMillis()}")
                requestTaskWithToken(MainViewModel.TaskType.SHARE_PRODUCT.value, it)
            }
            .addTo(mDisposables)
    }

    /**
     * 冷启动处理
     */
    private fun handleLaunchIntent() {
        if (SplitUtils.needSplitWindow().not()) {
            // The splash is shown only outside split window, at a start from the launcher or when
            // the intent asks for it. Config is requested unless the intent asked for the splash.
            val askedForSplash = intent?.getBooleanExtra("show_splash", false) == true
            if (askedForSplash || intent?.hasCategory(Intent.CATEGORY_LAUNCHER) == true) {
                NormalSplashDelegate(WeakReference(this)).show()
            }
            if (!askedForSplash) {
                ConfigManager.requestConfig()
            }
        } else {
            ConfigManager.requestConfig()
        }
        // The country dialog can be asked for directly by the intent, apart from the call made on
        // the first splash end.
        if (intent?.getBooleanExtra("isShowCountryDialog", false) == true) {
            showCountryDialogIfNeeded()
        }
        // An action response carried by the intent is turned into a callback against this activity
        // and run at once, during setup.
        intent?.getParcelableExtra<ActionResponse>("actionResponse")?.let {
            ActionResponse.createActionCallback(it, this).invoke()
        }
    }

    /**
     * 初始化接收闪屏广播
     */
    private fun subscribeSplashEnd() {
        // The guard makes only the first splash-end event act. Because splashEnded is never reset,
        // a resubscription after a home refresh ignores later splash-end events.
        RxBus.get().receiveEvent("rx_event_splash_end", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (splashEnded) {
                    return@doOnNext
                }
                splashEnded = true
                updateMessageService()
                showCountryDialogIfNeeded()
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initSplashObserver"))
            .addTo(mDisposables)
    }

    /**
     * 存储页面信息，用来销毁后重建判断之前状态使用
     */
    private fun restoreTabState(savedInstanceState: Bundle?) {
        // Runs before super.onCreate. The saved bundle wins when it exists: a bundle without
        // "tabIndex" gives -1, and only a null bundle falls back to the intent's "tabIndex". For
        // example, no bundle and no extra give -1, and applyTabStatusBar(-1) then picks a light
        // status bar.
        savedSelectedTabState = savedInstanceState
        val selectTabIndex = savedSelectedTabState?.getInt(
            "tabIndex", -1
        ) ?: intent.getIntExtra("tabIndex", -1)
        // Sets the status bar for the expected tab before any view is built.
        applyTabStatusBar(selectTabIndex)
    }

    /**
     * 初始化Tab
     */
    private fun initTabLayout() {
        // Position i in this list is pager position i, so the double-tap event below sends that
        // same index.
        val tabNames = mutableListOf<String>().apply {
            add(getString(R.string.main_tab_home))
            add(getString(R.string.main_tab_discovery))
            add(getString(R.string.main_tab_service))
            add(getString(R.string.main_tab_account))
        }
        val tabViews = ArrayList<View>()
        for (i in tabNames.indices) {
            val tabView = MainTabView(applicationContext)
            tabView.setTabName(tabNames[i])
            tabView.setDoubleTapListener {
                // Each tab view sends its own position on double tap so the page at that position
                // can react.
                RxBus.get().sendEvent("rx_event_tab_double_tap", i)
            }
            tabViews.add(tabView)
        }
        val model: TabModel =
            TabModel().setTabViews(tabViews).setScrollable(false).setEqualWidth(true)
                .setOnTabChooseListener(object : OnTabAdapterChooseListener {
                    override fun onChooseTab(position: Int) {
                        // A tap moves the pager and sets the status bar. Selection state and
                        // analytics are handled in onTabSelected.
                        ViewPager2Utils.smoothScrollToItem(viewPager2, position, pagePxWidth = 0)
                        applyTabStatusBar(position)
                    }
                }).setOnTabSelectedChangeListener(object : OnTabSelectedChangeListener {
                    // Order matters here: reportNavigationClick reads currentPosition before it is
                    // updated, so that value serves as the origin. Moving from 0 to 2 reports
                    // current_screen Home and button_name Service, and currentPosition then
                    // becomes 2.
                    override fun onTabSelected(position: Int) {
                        (tabViews[position] as MainTabView).setTabStatus(true)
                        reportScreenView(position)
                        reportNavigationClick(currentPosition, position)
                        currentPosition = position
                        PageScanUtil.onTabSelected(currentPosition)
                        DiscoverThumbUpUtil.onTabSelected(currentPosition)
                        // Sends the English page name, such as "Discover", rather than the index.
                        RxBus.get().sendEvent("rx_event_updata_rn_page", tabPageName(position))
                    }

                    override fun onTabUnSelected(position: Int) {
                        (tabViews[position] as MainTabView).setTabStatus(false)
                    }
                })
        binding.tabLayout.setTabModel(model)
    }

    /**
     * 添加刷新首页通知
     */
    private fun subscribeStoreTopUpdate() {
        // A home refresh reruns all of onCreateActivityFragment, which also re-creates this
        // subscription after the clear disposes it.
        RxBus.get().receiveEvent("rx_event_store_top_update", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The rebuild subscribes again, so the current subscriptions go first.
                mDisposables.clear()
                onCreateActivityFragment()
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initUpdateObserver"))
            .addTo(mDisposables)
    }

    /**
     * events that generate touches outside the input box:
     */
    private fun isTouchOutsideEditText(view: View?, event: MotionEvent): Boolean {
        // Only an EditText counts. A null or non-EditText focus returns false, so
        // dispatchTouchEvent leaves the keyboard alone. The bounds are strict: with left 100 and
        // width 200, right is 300 and a touch at x equal to 300 counts as outside.
        if (view is EditText) {
            val leftTop = intArrayOf(0, 0)
            //get input view location in window:
            view.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + view.height
            val right = left + view.width
            if (event.x > left && event.x < right
                && event.y > top && event.y < bottom
            ) {
                // click input view:
                return false
            } else {
                // Click outside:
                return true
            }
        }
        return false
    }

    /**
     * 初始化Viewpager
     */
    private fun initView() {
        // On non-pad devices the window pans for the keyboard instead of using the default resize
        // behaviour.
        if (!SplitUtils.isPad()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        tabLayout = binding.tabLayout
        viewPager2 = binding.viewPager
        // Swiping is off, so pages change only through the tab layout or scrollToPage.
        viewPager2.isUserInputEnabled = false
        //保持四个tab
        viewPager2.offscreenPageLimit = 3
        viewPager2.setPageTransformer(null)
        // The pager saves no state of its own. The tab comes back through "tabIndex" in
        // onSaveInstanceState, and onCreate drops the saved fragment state.
        viewPager2.isSaveEnabled = false
        // The adapter has a fixed count of four pages, and createTabFragment builds each one.
        viewPager2.adapter = object : LazyFragmentStateAdapter(
            this, viewPager2
        ) {
            override fun getItemCount(): Int {
                return 4
            }

            override fun createFragment(position: Int): Fragment {
                return createTabFragment(position)
            }
        }
        initTabLayout()
    }

    /**
     * 获取安装来源信息
     */
    private fun initInstallReferrer() {
        // The builder gets the context from ContextGetterUtils rather than from this activity.
        referrerClient = InstallReferrerClient.newBuilder(ContextGetterUtils.getContext()).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // The referrer is read off the main thread. Response codes other than OK
                        // only end the connection.
                        doAsync {
                            try {
                                val referrer = referrerClient.installReferrer.installReferrer
                                referrerClient.endConnection()
                                // Runs on the background thread of doAsync, after the connection
                                // has already ended.
                                applyInstallReferrer(referrer)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                referrerClient.endConnection()
                            }
                        }
                    }
                    else -> referrerClient.endConnection()
                }
            }

            // A disconnection is ignored, and no reconnect is tried.
            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    /**
     * A result stored earlier is sent once and then overwritten with an empty string, so the next
     * launch sends it only if a new result was stored.
     */
    private fun syncImeiResultAsync() {
        doAsync {
            val lastResult = EasyDataStore.getString("require_rcc_imei_result", "")
            if (lastResult.isNotEmpty()) {
                val eventParams: Map<String, String> = mapOf("value" to lastResult)
                AnalyticsHelper.onEvent(
                    "require_rcc_imei_result",
                    eventParams
                )
                EasyDataStore.putString("require_rcc_imei_result", "")
            }
        }
    }

    /**
     * 获取通知引导弹窗配置
     */
    private fun loadNoticeGuideConfig() {
        // The guide config is fetched only while notifications are disabled. Otherwise the stored
        // dialog info is left as it is.
        if(MessageServiceHelper.isNotificationEnabled(this).not()){
            viewModel.getNoticeGuideConfig().observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    saveNoticeDialogInfo(it)
                }
                .subscribe(Functions.emptyConsumer())
                .addTo(mDisposables)
        }


    }

    /**
     * A blank click id, including a referrer without one, is neither saved nor reported.
     */
    private fun applyInstallReferrer(referrer: String) {
        val clickId = parseClickId(referrer)

        if (clickId.isBlank()) {
            return
        }

        ImpackUtils.saveClickId(clickId)
        viewModel.reportClickId(clickId)
    }

    /**
     * Splits on "&" and then "=". "utm_source=x&clickId=abc" gives "abc". A pair such as
     * "clickId=a=b" splits into three parts and is skipped. For a repeated key the last one wins.
     * A missing key gives "".
     */
    private fun parseClickId(referrer: String): String {
        val params = mutableMapOf<String, String>()

        if (referrer.isNotEmpty()) {
            referrer.split("&").forEach {
                val kv = it.split("=")
                if (kv.size == 2) {
                    params[kv[0]] = kv[1]
                }
            }
        }

        return params["clickId"] ?: ""
    }

    private fun saveNoticeDialogInfo(guideInfo: NoticeGuideConfigResponse?) {
        // A null response or a null guide config overwrites the stored info with an empty string,
        // which clears any earlier dialog data.
        if (guideInfo == null || guideInfo.guideConfig == null) {
            EasyDataStore.putString("home_notice_dialog_info", "")
        } else {
            val entity = MessageDialogEntity(
                guideInfo.guideConfig?.imageUrl,
                guideInfo.guideConfig?.title,
                guideInfo.guideConfig?.text,
                guideInfo.guideConfig?.ctaText,
                guideInfo.guideConfig?.showGapDay,
                id = guideInfo.guideId
            )

            // Stores the guide fields and the guide id as JSON under the same key that the
            // empty-string case overwrites.
            EasyDataStore.putString("home_notice_dialog_info", GsonUtils.toJson(entity))
        }

    }

    /**
     * 供 startActivityForResult 订阅结果
     */
    override fun getActivityResult(): Subject<ActivityResult> {
        // A new serialized subject on every call. onActivityResult emits one result to it and
        // completes it, so each subject delivers at most one result.
        mActivityResultSubject = PublishSubject.create<ActivityResult>().toSerialized()
        mActivityResultSubject?.hide()
        return mActivityResultSubject!!
    }


    /**
     * Each result goes first to the pending subject and then to the notification-permission check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mActivityResultSubject?.let {
            it.onNext(ActivityResult(requestCode, resultCode, data))
            it.onComplete()
        }
        //通知沟通页面通知权限回调。
        if (requestCode == MessageServiceHelper.getRequestCode()) {
            // Unlike onRequestPermissionsResult, this path records no denial and shows the toast
            // at once.
            val openNotify = MessageServiceHelper.isNotificationEnabled(this)
            MessageServiceHelper.setNotificationEnabled(openNotify)
            if (openNotify) {
                RxBus.get().sendEvent("rx_event_notification_success", Any())
                MessageServiceHelper.uploadNotificationStatus()
                showBottomCenterToast(ResourcesUtils.getString(com.ixlalor.app.res.R.string.str_permission_allowed))
            }
            RxBus.get().sendEvent("rx_event_notification_clicked", Any())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Stored before super.onCreate so that createTabFragment and handleIntent see the launch
        // intent during setup.
        mPendingIntent = intent
        // 不恢复旧的 Fragment 状态
        savedInstanceState?.remove("android:support:fragments")
        // Registers the double-press back callback. On API levels below 33 nothing happens.
        toggleBackCallback(false)
        // Before super.onCreate, whose handleIntent reads the restored tab.
        restoreTabState(savedInstanceState)
        super.onCreate(savedInstanceState)
        // Paired with WebServiceHelper.detach in onDestroy.
        WebServiceHelper.attach(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //通知沟通页面通知权限回调。
        if (requestCode == MessageServiceHelper.getRequestCode()) {
            // The enabled state is read again from the system rather than taken from grantResults.
            val openNotify = MessageServiceHelper.isNotificationEnabled(this)
            MessageServiceHelper.setNotificationEnabled(openNotify)
            if (openNotify) {
                RxBus.get().sendEvent("rx_event_notification_success", Any())
                MessageServiceHelper.uploadNotificationStatus(openNotify)
                // The toast is shown 300 ms later rather than at once.
                postDelayed(300) {
                    showPermissionAllowedToast(this)
                }
            } else {
                // Only a denial through this permission dialog is recorded as denied.
                MessageServiceHelper.setNotificationDenied(true)
            }
            RxBus.get().sendEvent("rx_event_notification_clicked", Any())
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent, such as in onCreateActivityFragment after a home
        // refresh, see this intent.
        setIntent(intent)
        // A new intent names its own tab; the restored one only counts for the recreation.
        savedSelectedTabState = null
        mPendingIntent = intent
        handleIntent(intent)
    }

    /**
     * Subscriptions are cleared and then disposed, so any later addTo disposes at once. The
     * GooglePlay release pairs with the attach in onCreateActivityFragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        mDisposables.clear()
        mDisposables.dispose()
        GooglePlayVersionHelper.getInstance().release()
        WebServiceHelper.detach()
    }

    /**
     * 重置首页信息
     */
    override fun onCreateActivityFragment() {
        //重启APP后返回到分类页
        if(intent.getBooleanExtra("from_restart",false)){
            // Because a home refresh reruns this method, an intent still carrying this extra opens
            // the category page again on each refresh.
            startActivity(Intent(this, CategoryActivity::class.java))
        }
        // Attached to the tab layout here and released in onDestroy.
        GooglePlayVersionHelper.getInstance().attach(this, binding.tabLayout)
        SystemUIUtils.setImmersiveStatusBar(window)
        //用户登录管理
        checkLoginStatus()
        //接收闪屏广播
        subscribeSplashEnd()
        //多语言更改
        initLanguageConfigObserver()
        //刷新首页
        subscribeStoreTopUpdate()
        //订阅页面扫描事件
        subscribePageScanEvent()
        //订阅点赞任务
        subscribeDiscoverThumbUp()
        //订阅分享任务
        subscribeShareEvent()
        //冷启动闪屏广告
        handleLaunchIntent()
        // The views must exist before handleIntent, since scrollToPage uses viewPager2 and the tab
        // layout.
        initView()
        // Uses the activity's current intent, which after onNewIntent is the latest one.
        handleIntent(intent)
        //上报通知开关状态
        initNotificationStatus()
        subscribeSignInStatus()
        if (AppServiceHelper.isStandaloneApp().not()) {
            // Only a non-standalone app waits for the translation event before starting the
            // message service.
            initMultilingualTranslationObserver()
        }
        GoogleReviewAppHelper.showReview(GoogleReviewAppHelper.ReviewSourceType.NATIVE) //引导评论
        //Upload imei result
        syncImeiResultAsync()
        initInstallReferrer()
        UrlHelper.getInstance().loadUrls() //获取Url配置
        if (AppServiceHelper.isStandaloneApp()) {
            // A standalone app asks for notification permission and tries the message service now.
            // updateMessageService starts it only if the splash has already ended, unless in split
            // window.
            requestNotificationPermission()
            updateMessageService()
        } else {
            // A non-standalone app starts the message service here directly as well, apart from
            // the later gated starts.
            MessageServiceHelper.startService(this)
        }
        SystemUIUtils.setNavigationBarColor(
            this, ResourcesUtils.getColor(R.color.color_dark_white)
        )
        // Runs on every setup, so the stored guide info is refreshed or cleared while
        // notifications stay off.
        loadNoticeGuideConfig()
        viewModel.refreshUserInfo()
    }

    /**
     * Sends one screen_view event with a fixed screen class and the English name of the tab.
     */
    private fun reportScreenView(position: Int) {
        val eventParams: MutableMap<String, String> = mutableMapOf()
        eventParams["screen_class"] = "Homepage"
        eventParams["screen_name"] = tabPageName(position)
        AnalyticsHelper.onEvent("screen_view", eventParams)
    }

    /**
     * Starts at tabIndex, which is 0, and is updated in onTabSelected after the click report.
     */
    private var currentPosition = tabIndex

    /**
     * Sends the same origin and target pair as two events with different parameter names.
     */
    private fun reportNavigationClick(origin: Int, target: Int) {
        val eventParams = mapOf(
            Pair("current_screen", tabPageName(origin)), Pair("button_name", tabPageName(target))
        )
        AnalyticsHelper.onEvent("app_click", eventParams)
        AnalyticsHelper.onEvent(
            "Bottom_navigation",
            mapOf(Pair("current_screen", tabPageName(origin)), Pair("nav_name", tabPageName(target)))
        )
    }

    /**
     * Any index that no tab matches, such as -1, maps to "Home".
     */
    private fun tabPageName(tabIndex: Int): String {
        return when (tabIndex) {
            HomeTab.STORE.index -> {
                "Home"
            }
            HomeTab.DISCOVERY.index -> {
                "Discover"
            }
            HomeTab.SUPPORT.index -> {
                "Service"
            }
            HomeTab.ACCOUNT.index -> {
                "Account"
            }
            else -> {
                "Home"
            }
        }
    }

    /**
     * 显示国家选择弹窗
     */
    private fun showCountryDialogIfNeeded() {
        // The version check and the common-module event run one second later, and only when the
        // region allows the common module.
        if (RegionHelper.getInstance().canShowCommonModule()) {
            postDelayed(1000) {
                // 版本处理
                checkAppVersion()
                //通知首页显示弹框模块
                RxBus.get().sendEvent("rx_event_show_common_module", Any())
            }
        }
    }

    /**
     * 检查App版本
     */
    private fun checkAppVersion() {
        AppVersionHelper.getInstance().checkVersion()
    }

    /**
     * Saves the pager's current item, which restoreTabState and handleIntent read back after a
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tabIndex", viewPager2.currentItem)
    }

    /**
     * 加载首页Fragment
     */
    private fun createTabFragment(position: Int): Fragment {
        // An intent without "tabIndex" gives 0, so position 0 is marked as the landing tab. A null
        // mPendingIntent gives null, which equals no position, so no tab is marked.
        val isFromNotification = mPendingIntent?.getIntExtra("tabIndex", 0) == position
        return when (position) {
            HomeTab.STORE.index -> {
                ReportIntentUtil.reportPushMsgLandingPageFragment(
                    mPendingIntent, createHomeFragment(), isFromNotification
                )
            }
            HomeTab.DISCOVERY.index -> {
                ReportIntentUtil.reportPushMsgLandingPageFragment(
                    mPendingIntent, NewDiscoverFragment(), isFromNotification
                )
            }
            HomeTab.SUPPORT.index -> {
                ReportIntentUtil.reportPushMsgLandingPageFragment(
                    mPendingIntent, ServiceFragment(), isFromNotification
                )
            }
            HomeTab.ACCOUNT.index -> {
                ReportIntentUtil.reportPushMsgLandingPageFragment(
                    mPendingIntent, AccountFragment(), isFromNotification
                )
            }

            else -> {
                // Any other position gets the home fragment.
                ReportIntentUtil.reportPushMsgLandingPageFragment(
                    mPendingIntent, createHomeFragment(), isFromNotification
                )
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Every configuration change is broadcast as a rotation, whatever changed.
        RxBus.get().sendEvent("main_screen_rotation", Any())
    }

    override fun startActivity(intent: Intent?) {
        // Sends false before each launch from this activity; onResume sends true when the activity
        // comes back.
        RxBus.get().sendEvent("main_activity_start", false)
        super.startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        RxBus.get().sendEvent("main_activity_start", true)
        if (AppServiceHelper.isStandaloneApp()) {
            // Only the standalone app forces the keyboard closed on resume.
            ensureKeyboardFocus(window)
        }
        GooglePlayVersionHelper.getInstance().onResume()
        WebServiceHelper.onResume()
    }

    /**
     * If nothing has focus, a zero-size EditText tagged "keyboardTagView" is added once to the
     * decor view and reused through the tag. Taking focus gives hideSoftInput a view to work from.
     */
    private fun ensureKeyboardFocus(window: Window) {
        var view = window.currentFocus
        val tag = "keyboardTagView"
        if (view == null) {
            view = window.decorView
            var tagView = view.findViewWithTag<View>(tag)
            if (tagView == null) {
                tagView = EditText(window.context)
                tagView.tag = tag
                (view as ViewGroup).addView(tagView, 0, 0)
            }
            view = tagView
            view.requestFocus()
        }
        KeyboardUtils.hideSoftInput(view)
    }

    private fun initNotificationStatus() {
        // The enabled state is saved and uploaded before push settings and token are updated. The
        // report below reads the state again.
        val isNotifyOpen = MessageServiceHelper.isNotificationEnabled(this)
        MessageServiceHelper.setNotificationEnabled(isNotifyOpen)
        if (isNotifyOpen) {
            MessageServiceHelper.uploadNotificationStatus()
        }
        MessageServiceHelper.updatePushSettings()
        MessageServiceHelper.updatePushToken()

        val status = if (MessageServiceHelper.isNotificationEnabled(this)) {
            "open"
        } else {
            "close"
        }
        reportNotificationStatus(status)
    }

    private fun reportNotificationStatus(status: String) {
        AnalyticsHelper.onEvent(
            "notification_status",
            mapOf("status" to status)
        )
    }

    @MainThread
    fun initMultilingualTranslationObserver() {
        // Each translation event sets the flag and tries updateMessageService. Only a
        // non-standalone app subscribes.
        RxBus.get().receiveEvent("rx_event_multilingual_translation", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                //多语言翻译完成出发更新需求。
                isMultilingualTranslation = true
                updateMessageService()
            }.subscribe({}, { it.printStackTrace() }).addTo(mDisposables)
    }

    /**
     * 闪屏结束后（非独立应用时还需多语言翻译完成）启动消息服务
     */
    private fun updateMessageService() {
        // In split window the service starts regardless of the flags. A standalone app needs the
        // splash to have ended, and any other app needs both the splash end and the translation.
        // The splash end, the translation event and the standalone setup all call this, so the
        // start can be requested more than once.
        if (SplitUtils.needSplitWindow()) {
            MessageServiceHelper.startService(this)
        } else if (AppServiceHelper.isStandaloneApp()) {
            if (splashEnded) {
                MessageServiceHelper.startService(this)
            }
        } else if (isMultilingualTranslation && splashEnded) {
            MessageServiceHelper.startService(this)
        }
    }


    /**
     * 关于Token等相关的回调处理
     */
    private fun requestTaskWithToken(type: Int, productId: String) {
        // Only the Asia environment fetches a risk token. Elsewhere, and on token failure, the
        // task is sent with empty risk level and token.
        if (AppEnvironment.isAsia) {
            RiskControlUtils.getToken(object : StoreRiskTokenCallBack {
                override fun onResultSuccess(code: Int, isOnlineData: Boolean, token: String) {
                    LogUtils.debug("integration_task: getToken, onResultSuccess, $code")
                    // The numeric result code is passed on as the risk level string.
                    sendTaskFinish(type, productId, code.toString(), token)
                }

                override fun onResultFail(code: Int) {
                    LogUtils.error("integration_task: getToken onResultFail, $code")
                    sendTaskFinish(type, productId, "", "")
                }
            })
        } else {
            sendTaskFinish(type, productId, "", "")
        }
    }

    /**
     * 上报任务结束结果
     */
    private fun sendTaskFinish(
        type: Int, productId: String, riskLevel: String, token: String
    ) {
        // A toast appears only when the response has a non-empty reward value. Errors are printed
        // and logged.
        viewModel.finishTask(type, productId, riskLevel, token).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            if (!it.rewardVal.isNullOrEmpty()) {
                ToastUtils.show(ResourcesUtils.getString(R.string.str_get_conins, it.rewardVal))
            }
            LogUtils.debug("integration_task: doTaskFinish succeed")
        }.subscribe(Functions.emptyConsumer(), {
            RxAction.errorPrint("obsTaskFinish").accept(it)
            LogUtils.error(
                "integration_task: doTaskFinish error, ${it.message}"
            )
        }).addTo(mDisposables)
    }

    /**
     * 处理页面跳转参数
     */
    private fun handleIntent(intent: Intent?) {
        // A null intent changes nothing.
        intent ?: return
        // A restored state wins over the intent, and the defaults differ. A saved bundle without a
        // tab gives 0, while an intent without a tab gives -1. savedSelectedTabState is set by
        // restoreTabState for a recreation and cleared for each new intent.
        val selectTabIndex: Int = if (savedSelectedTabState != null) {
            savedSelectedTabState?.getInt("tabIndex", 0) ?: 0
        } else {
            intent.getIntExtra("tabIndex", -1)
        }
        val destCategoryId = intent.getStringExtra("categoryId")
        val sourceFrom = intent.getStringExtra("source_from")
        // The conversion report is sent only when the intent names a non-blank source.
        if (!sourceFrom.isNullOrBlank()) {
            ReportConversionRateHelper.reportHomePageStartSuccess(
                sourceFrom, ObusReportUtil.getTabName(selectTabIndex)
            )
        }
        // A negative index, as from an intent without "tabIndex", skips the scroll and the
        // category, and only the status bar is set.
        if (selectTabIndex >= 0) {
            scrollToPage(selectTabIndex)
            //TopEvent 上报
            mPendingIntent?.let {
                // Once the push landing report calls back, mPendingIntent is cleared, so fragments
                // created later are not marked as landing tabs.
                ObusReportUtil.reportPushLandingPage(it, selectTabIndex) {
                    clearPendingIntent()
                }
            }
            // Without a category the work is done, and the status bar is set once before
            // returning.
            if (destCategoryId.isNullOrBlank()) {
                applyTabStatusBar(selectTabIndex)
                return
            }
            // A category is used only for the store tab. It is kept in categoryId so that a home
            // fragment built later gets it. For other tabs the category is ignored.
            if (selectTabIndex == HomeTab.STORE.index) {
                RxBus.get().sendEvent("rx_event_show_store_category", destCategoryId)
                categoryId = destCategoryId
            }
        }
        //设置状态栏图标题
        applyTabStatusBar(selectTabIndex)
    }

    private fun scrollToPage(position: Int) {
        //slice to index tab
        viewPager2.post { setViewPagerItem(position) }
        binding.tabLayout.onPageSelected(position)
    }

    private fun clearPendingIntent() {
        mPendingIntent = null
    }

    private fun setViewPagerItem(position: Int) {
        viewPager2.currentItem = position
    }

    private fun applyTabStatusBar(tabIndex: Int) {
        // The account tab leaves the status bar alone and only sends an event.
        if (tabIndex == HomeTab.ACCOUNT.index) {
            RxBus.get().sendEvent("rx_event_bottom_tab_account_select", Any())
            return
        }
        val lightStatusBar = when (tabIndex) {
            HomeTab.STORE.index -> {
                true
            }
            HomeTab.DISCOVERY.index -> {
                !ThemeUtils.isDarkTheme(this)
            }
            HomeTab.SUPPORT.index -> {
                // The support tab is light only when the dispatcher's appType is 0 and the theme
                // is not dark.
                Dispatcher.getInstance().appType == 0 && !ThemeUtils.isDarkTheme(
                    this
                )
            }
            else -> {
                true
            }
        }
        SystemUIUtils.setStatusBarLightMode(this, lightStatusBar)
    }

    private fun checkLoginStatus() {
        // The LoginManager is built on the calling thread, and the account check runs in doAsync.
        val loginManager = LoginManager(this)
        doAsync {
            syncLoginState(loginManager)
        }
    }


    /**
     * 无账号时自动登录（平板分屏时除外）
     */
    private fun syncLoginState(loginManager: LoginManager) {
        val isNoAccount = loginManager.hasNoAccount()
        // Auto sign-in is skipped only when the device is a pad and also in a real split window. A
        // phone always signs in when there is no account.
        if (!SplitUtils.isPad() || !SplitUtils.isRealSplitWindow()) {
            if (isNoAccount) {
                UserServiceHelper.autoSignIn()
            }
        }
    }

    private fun subscribeSignInStatus() {
        // Only the first change in each 500 ms window passes. If the helper returns null, no
        // subscription is made.
        UserServiceHelper.observeSignInStatus()?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.observeOn(AndroidSchedulers.mainThread())?.doOnNext {
                onSignInStatusChanged(it)
            }?.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("subscribeSignInStatus"))
            ?.addTo(mDisposables)
    }

    /**
     * The sign-in value is not used. Every change refreshes the user info.
     */
    private fun onSignInStatusChanged(isSignIn: Boolean?) {
        viewModel.refreshUserInfo()
    }

    private fun createHomeFragment(): Fragment {
        // Reads categoryId at creation time, so a home fragment built after a store-tab category
        // intent starts with that category.
        return EmptyReactFragment.newInstance("homePage_3046", categoryId)
    }

    @MainThread
    fun initLanguageConfigObserver() {
        // Each language config event reruns the permission request, which is still limited by its
        // own checks.
        RxBus.get().receiveEvent("rx_event_language_config", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread()).doOnNext {
                requestNotificationPermission()
            }
            .subscribe({}, { it.printStackTrace() }).addTo(mDisposables)
    }

    /**
     * A delay of zero or less turns the request off. Otherwise it is scheduled only if none has
     * run yet and the system notification setting is off.
     */
    private fun requestNotificationPermission() {
        val delayTime = ConfigManagerDataHelper.getNotificationPermissionDelay()
        val isNotifyOpen = MessageServiceHelper.isSystemNotificationEnabled()//检测使用app的操作系统通知权限是否打开
        if (delayTime > 0 && !notificationPermissionRequested && !isNotifyOpen) {
            postDelayed(delayTime) {
                enableNotificationPermissionRequest(this)
            }
        }
    }

    private fun enableNotificationPermissionRequest(context: Context?) {
        // Set before any check, so even when no activity is found or the permission is already
        // granted, no later request is scheduled.
        notificationPermissionRequested = true
        // Uses whatever activity is current when the delay ends, which may not be this one.
        val activity = ActivityHelper.currentActivity()
        if (activity != null) {
            // POST_NOTIFICATIONS exists only from API 33.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                ActivityCompat.requestPermissions(
                    activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    MessageServiceHelper.getRequestCode()
                )
                // Recorded only when the system dialog was actually requested.
                ConfigManager.setNotificationPermissionRequested(true)
            }
        }
    }

    /**
     * Always returns the same instance, so that unregistering in toggleBackCallback removes the
     * callback that was registered.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getOnBackInvokedCallback(): OnBackInvokedCallback {
        if (onBackInvokedCallback == null) {
            onBackInvokedCallback = MyOnBackInvokedCallback { finishDoubleClickExit() }
        }
        return onBackInvokedCallback as MyOnBackInvokedCallback
    }

    /**
     * Only forwards the back event to the function it was built with.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private class MyOnBackInvokedCallback(private var exitDelayFunc: () -> Unit) :
        OnBackInvokedCallback {

        override fun onBackInvoked() {
            exitDelayFunc()
        }
    }

    /**
     * Passing true unregisters the callback and passing false registers it at default priority. On
     * API levels below 33 nothing happens.
     */
    private fun toggleBackCallback(remove: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val callback = getOnBackInvokedCallback()
            if (!remove) {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback
                )
            } else {
                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(
                    callback
                )
            }
        }
    }

    /**
     * The first back shows the toast and unregisters the callback for 2000 ms, so a second back
     * within that window is not handled by this callback. After the delay the callback is
     * registered again and the flag is reset.
     */
    private fun finishDoubleClickExit() {
        if (backPressedFlag) {
            return
        } else {
            // Blocks re-entry until resetDoubleClickExit runs.
            backPressedFlag = true
            // Uses the locally loaded double-press string, and an empty string when none is
            // loaded.
            showToast(AppServiceHelper.getLocalStringResponse()?.doubleClickExit ?: "")
            toggleBackCallback(true)
            postDelayed(2000) { resetDoubleClickExit() }
        }
    }

    private fun resetDoubleClickExit() {
        toggleBackCallback(false)
        backPressedFlag = false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN goes through the activity's normal dispatch, after the keyboard check.
        // Every other action goes straight to the window and then to onTouchEvent.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            //hide input keyboard:
            if (isTouchOutsideEditText(focusedView, ev)) {
                focusedView?.clearFocus()
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(focusedView?.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        // must add, else Touch event is invalid:
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    override fun onBackPressed() {
        // Back presses are handed to Apps.handleBackPress with a toast as the click callback and a
        // no-op exit function.
        Apps.handleBackPress(allActivity = ActivityHelper.allActivity(), clickCallback = {
            showDoubleClickExitToast()
        }, exitDelayFunc = { _, _ -> })
    }

    override fun createViewModel(): MainViewModel {
        return MainViewModel()
    }

    /**
     * 显示退出提示语
     */
    private fun showDoubleClickExitToast() {
        showToast(R.string.str_home_double_click_exit)
    }

    /**
     * 延迟执行任务
     */
    private fun postDelayedTask(delay: Long, func: () -> Unit) {
        postDelayed(delay, func)
    }

    /**
     * 显示提示
     */
    private fun showPermissionAllowedToast(context: Context) {
        showBottomCenterToast(ResourcesUtils.getString(com.ixlalor.app.res.R.string.str_permission_allowed))
    }

    companion object {

        /**
         * create intent and launch activity
         * @param context Context
         * @param sourceFrom String
         */
        @JvmStatic
        fun startActivity(context: Context, sourceFrom: String) {
            // Opens the store tab with the given source.
            startStoreTab(context, sourceFrom)
        }

        fun createIntent(
            context: Context,
            tabIndex: Int?,
            categoryId: String?,
            sourceFrom: String = "",
            messageId: String? = "",
            pushData: String? = ""
        ): Intent {
            // A fold device launches FoldDeviceFullMainActivity instead of this class.
            val intent = if (SplitUtils.isFoldDevice()) {
                Intent(context, FoldDeviceFullMainActivity::class.java)
            } else {
                Intent(context, MainActivity::class.java)
            }
            intent.putExtra("tabIndex", tabIndex)
            intent.putExtra("categoryId", categoryId)
            // Message id, source and push data are added only when they are not blank. Tab and
            // category are always added, even when null.
            if (!messageId.isNullOrBlank()) {
                intent.putExtra("message_id", messageId)
            }
            if (sourceFrom.isNotBlank()) {
                intent.putExtra("source_from", sourceFrom)
            }
            if (!pushData.isNullOrBlank()) {
                intent.putExtra("push_data", pushData)
            }
            // CLEAR_TOP with SINGLE_TOP brings a running instance to the front and delivers the
            // intent to it through onNewIntent, instead of starting a new one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            //支持任意 Context 启动，如 Service 中
            if (context !is Activity) {
                intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            return intent
        }

        fun launchActivity(
            context: Context,
            tabIndex: Int?,
            categoryId: String?,
            sourceFrom: String,
            messageId: String? = "",
            pushData: String? = ""
        ) {
            // Builds the intent with createIntent and starts it with the given context.
            context.startActivity(
                createIntent(
                    context, tabIndex, categoryId, sourceFrom, messageId, pushData
                )
            )
        }

        fun startStoreTab(context: Context, sourceFrom: String = "") {
            // Passes an empty category, so handleIntent sends no category event and only selects
            // the store tab.
            context.startActivity(
                createIntent(
                    context, HomeTab.STORE.index, "", sourceFrom
                )
            )
        }
    }
}
