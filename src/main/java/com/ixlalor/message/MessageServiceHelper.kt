package com.ixlalor.message

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rx.RxFilter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.network.MainService
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.stub.push.PushClient
import io.reactivex.schedulers.Schedulers

/**
 * Notifications and push: whether the user lets the app notify, the state told to the server, and
 * the push registration (token and settings).
 */
object MessageServiceHelper {

    /** The request code of the notification permission, for its request and its result. */
    private const val REQUEST_CODE = 300
    private const val ENABLED_KEY = "notification_enabled"
    private const val DENIED_KEY = "notification_denied"

    private val service: MainService
        get() = RetrofitManager.getApiService(MainService::class.java)

    fun getRequestCode(): Int = REQUEST_CODE

    /** The system lets this app show notifications. */
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun isSystemNotificationEnabled(): Boolean = isNotificationEnabled(ContextGetterUtils.getContext())

    fun setNotificationEnabled(enabled: Boolean) {
        EasyDataStore.putBoolean(ENABLED_KEY, enabled)
    }

    fun setNotificationDenied(denied: Boolean) {
        EasyDataStore.putBoolean(DENIED_KEY, denied)
    }

    /** Tells the server whether notifications are on (by default the state last stored). */
    fun uploadNotificationStatus(enabled: Boolean = EasyDataStore.getBoolean(ENABLED_KEY, false) == true) {
        service.reportNotificationStatus(
            AppServiceHelper.createRequestBody(
                "visitorId" to AppServiceHelper.getVisitorId(),
                "userId" to UserServiceHelper.getUserId(),
                "status" to if (enabled) "open" else "close"
            )
        ).subscribeOn(Schedulers.io()).compose(RxFilter.commonProcessor())
            .subscribe({}, RxAction.errorPrint("uploadNotificationStatus"))
    }

    /** Registers for push and sends the token. */
    fun startService(context: Context) {
        PushClient.register(context)
        updatePushToken()
    }

    /** The push service shows messages only while notifications are on. */
    fun updatePushSettings() {
        PushClient.setPushEnabled(
            ContextGetterUtils.getContext(), EasyDataStore.getBoolean(ENABLED_KEY, false) == true
        )
    }

    /** Sends this install's push token to the server, once it has one. */
    fun updatePushToken() {
        val context = ContextGetterUtils.getContext()
        val token = PushClient.getToken(context) ?: return
        service.registerPush(
            AppServiceHelper.createRequestBody(
                "visitorId" to AppServiceHelper.getVisitorId(),
                "userId" to UserServiceHelper.getUserId(),
                "token" to token,
                "enabled" to PushClient.isPushEnabled(context)
            )
        ).subscribeOn(Schedulers.io()).compose(RxFilter.commonProcessor())
            .subscribe({}, RxAction.errorPrint("updatePushToken"))
    }
}
