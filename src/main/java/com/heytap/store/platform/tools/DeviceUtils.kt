package com.heytap.store.platform.tools

import android.content.Context
import android.net.Uri
import java.util.UUID

/** Low-level device and app values; com.heytap.store.base.core.util.DeviceUtils builds on them. */
object DeviceUtils {
    private const val SECURITY_URI = "content://com.ixlalor.security.database.SafeProvider"
    private const val METHOD_QUERY_SECURITY_UUID = "query_oneplus_security_uuid"
    private const val KEY_SECURITY_UUID = "op_security_uuid"
    private const val PREFS = "platform_device"
    private const val KEY_UUID = "uuid"

    /** The id the maker's security provider holds, or null where there is none. */
    @JvmStatic
    fun getOnePlusUUID(context: Context): String? = try {
        context.contentResolver.call(Uri.parse(SECURITY_URI), METHOD_QUERY_SECURITY_UUID, null, null)
            ?.getString(KEY_SECURITY_UUID)
    } catch (e: Exception) {
        null
    }

    /** A random id made on first use and kept for this installation. */
    @JvmStatic
    fun getUUID(): String? {
        val prefs = ContextGetterUtils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_UUID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_UUID, it).apply()
        }
    }

    @JvmStatic
    fun getPhoneModel(): String = android.os.Build.MODEL

    @JvmStatic
    fun getAppPackageName(): String? = ContextGetterUtils.getContext().packageName

    @JvmStatic
    fun getAppVersionName(): String? = try {
        val context = ContextGetterUtils.getContext()
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun getScreenWidth(): Int = ContextGetterUtils.getContext().resources.displayMetrics.widthPixels
}
