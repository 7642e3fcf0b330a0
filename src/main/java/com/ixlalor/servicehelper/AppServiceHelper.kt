package com.ixlalor.servicehelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.widget.Toast
import com.google.gson.Gson
import com.heytap.store.base.core.bean.ActionResponse
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.utils.OBusSdkUtils
import com.ixlalor.store.datastore.EasyDataStore
import com.ixlalor.store.global.ConfigManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.NumberFormat
import java.util.Locale
import java.util.UUID

/** App-wide services for the feature modules: config texts, request bodies, actions, tracking. */
object AppServiceHelper {

    private val gson = Gson()

    /** This build is the store app itself, not a module inside a host app. */
    fun isStandaloneApp(): Boolean = true

    /** The localized texts of the last app config, null before any config arrived. */
    fun getLocalStringResponse(): LocalStringResponse? = ConfigManager.getConfig()?.localStrings

    fun getSearchConfig(): SearchConfig? = ConfigManager.getConfig()?.searchConfig

    /** The country the user shops in, as an ISO code ("IN", "DE"...). */
    fun getRegion(): String = Locale.getDefault().country

    /** A random id for this installation, made once and kept. */
    fun getVisitorId(): String {
        var id = EasyDataStore.getString("visitor_id", "")
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString()
            EasyDataStore.putString("visitor_id", id)
        }
        return id
    }

    /** The JSON `biz_content` of a store API request. */
    fun createRequestBody(vararg pairs: Pair<String, Any?>): RequestBody =
        gson.toJson(mapOf(*pairs)).toRequestBody("application/json; charset=utf-8".toMediaType())

    /** The `biz_content` of a request that needs no parameters but the signed-in user. */
    fun defaultBizContent(): RequestBody = createRequestBody("userId" to UserServiceHelper.getUserId())

    /** Cached pages differ per user and language. */
    fun cacheKeySuffix(): String = "${UserServiceHelper.getUserId()}_${Locale.getDefault().toLanguageTag()}"

    fun getDisplayConfig(context: Context): DisplayConfig {
        val configuration = context.resources.configuration
        return DisplayConfig(
            configuration.screenWidthDp,
            configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        )
    }

    fun trackEvent(eventGroup: String, eventId: String, params: Map<String, Any>) =
        OBusSdkUtils.trackEvent(eventGroup, eventId, params)

    /** The price with digit grouping after the currency sign, e.g. "₹12,999". */
    fun formatPrice(price: String?, currency: String): String {
        val number = price?.toBigDecimalOrNull() ?: return currency + price.orEmpty()
        return currency + NumberFormat.getNumberInstance().format(number)
    }

    /**
     * Runs an action: signs in first when it asks for it, else opens its uri: an in-app link in the
     * screen that the app declares for it, any other uri in the web screen.
     */
    fun handleAction(action: ActionResponse?, context: Context?) {
        val uri = action?.uri
        if (context == null || uri.isNullOrBlank()) return
        if (action.checkLogin == true && !UserServiceHelper.isLoggedIn()) {
            UserServiceHelper.login("handleAction")
            return
        }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.packageName)
        if (link.resolveActivity(context.packageManager) == null) return WebServiceHelper.openWebPage(context, uri)
        if (context !is Activity) link.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(link)
    }

    fun showToast(message: String, isLong: Boolean) {
        Toast.makeText(
            ContextGetterUtils.getContext(), message,
            if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        ).show()
    }
}
