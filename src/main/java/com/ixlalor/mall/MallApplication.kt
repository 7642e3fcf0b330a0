package com.ixlalor.mall

import android.app.Application
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.utils.OBusSdkUtils
import com.ixlalor.store.datastore.EasyDataStore
import io.reactivex.plugins.RxJavaPlugins

/** Sets up, in the app's main process, what the code reads globally. */
class MallApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        if (Apps.getCurrentProcessName(this) != packageName) return
        ContextGetterUtils.init(this)
        ActivityHelper.init(this)
        EasyDataStore.init(this)
        AppEnvironment.initialize(this)
        RetrofitManager.init(AppEnvironment)
        OBusSdkUtils.initTracking()
        // Subscriptions without an error consumer would otherwise crash the app.
        RxJavaPlugins.setErrorHandler { LogUtils.error("undelivered Rx error: $it") }
    }
}
