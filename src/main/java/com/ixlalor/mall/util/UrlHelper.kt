package com.ixlalor.mall.util

import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.base.core.rx.RxHelper
import com.heytap.store.platform.network.RetrofitManager
import com.ixlalor.mall.network.MainService
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.global.WebViewManager
import io.reactivex.schedulers.Schedulers

/** The web pages of the app from the server: kept on the device and preloaded. */
class UrlHelper private constructor() {

    fun loadUrls() {
        RetrofitManager.getApiService(MainService::class.java)
            .getUrlConfig(AppServiceHelper.createRequestBody("region" to AppServiceHelper.getRegion()))
            .subscribeOn(Schedulers.io())
            .compose(RxFilter.commonProcessor())
            .compose(RxHelper.dataProcessor())
            .subscribe({ config ->
                val urls = config.urls.orEmpty()
                EasyDataStore.putObject(URL_CONFIG_KEY, urls)
                WebViewManager.preloadUrls(urls.values.toList())
            }, RxAction.errorPrint("loadUrls"))
    }

    companion object {
        private const val URL_CONFIG_KEY = "url_config"
        private val instance = UrlHelper()

        @JvmStatic
        fun getInstance(): UrlHelper = instance
    }
}
