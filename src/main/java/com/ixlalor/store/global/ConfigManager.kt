package com.ixlalor.store.global

import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * The app config from the server (texts, search titles, questionnaire, notification prompt
 * delay). The last one received is kept on the device, so it is there at the next start too.
 */
object ConfigManager {

    private const val CONFIG_KEY = "app_config"
    private const val QUESTIONNAIRE_KEY = "storeQuestionnaireResponse"
    internal const val NOTIFICATION_REQUESTED_KEY = "notification_permission_requested"

    private var config: AppConfigResponse? = null

    fun getConfig(): AppConfigResponse? {
        if (config == null) {
            config = EasyDataStore.getObject(CONFIG_KEY, AppConfigResponse::class.java)
        }
        return config
    }

    /** Fetches the config for the current language and region; tells `rx_event_language_config`. */
    fun requestConfig() {
        RetrofitManager.getApiService(ConfigService::class.java)
            .getAppConfig(
                AppServiceHelper.createRequestBody(
                    "language" to Locale.getDefault().language,
                    "region" to AppServiceHelper.getRegion()
                )
            )
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                val data = response.data
                if (response.isSuccess() && data != null) {
                    config = data
                    EasyDataStore.putObject(CONFIG_KEY, data)
                    EasyDataStore.putObject(QUESTIONNAIRE_KEY, data.questionnaire)
                    RxBus.get().sendEvent("rx_event_language_config", data)
                } else {
                    LogUtils.error("config: ${response.code} ${response.msg}")
                }
            }, { LogUtils.error("config: $it") })
    }

    fun setNotificationPermissionRequested(requested: Boolean) {
        EasyDataStore.putBoolean(NOTIFICATION_REQUESTED_KEY, requested)
    }
}
