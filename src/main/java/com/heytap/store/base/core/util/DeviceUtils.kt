/*
 * Collects device and app identity strings: most getters read Build fields or delegate to the
 * platform DeviceUtils, mapping null to an empty string. getDeviceUUID picks its source through
 * isOnePlusMobile and can fall back to getAndroidId. The serial, OS version and Android ID reads
 * report bad or failed values through ReportSystemPropertyHelper instead of throwing.
 */
package com.heytap.store.base.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.heytap.store.base.core.datareport.helper.ReportSystemPropertyHelper
import com.heytap.store.platform.tools.RomUtils
import java.util.Locale

object DeviceUtils {
    fun getDevice(): String = Build.DEVICE

    /**
     * 是否为一加机型
     * @param context 为空或无法获取 PackageManager 时按品牌判断
     */
    fun isOnePlusMobile(context: Context? = null): Boolean = context?.packageManager?.hasSystemFeature(FEATURE_ONE_PLUS_DEVICE)
        ?: (Build.BRAND.uppercase(Locale.getDefault()).startsWith(ONE_PLUS_BRAND))

    /**
     * 获取设备唯一标识UUID
     */
    fun getDeviceUUID(context: Context): String {
        // When the context and its packageManager are non-null, the system-feature answer is
        // final, even if false. The brand check runs only otherwise: for example, BRAND "OnePlus"
        // uppercases to "ONEPLUS" and matches.
        return if (isOnePlusMobile(context)) {
            // A null or empty result falls back to the Android ID, which may itself be empty.
            com.heytap.store.platform.tools.DeviceUtils.getOnePlusUUID(context)
                .takeIf { !TextUtils.isEmpty(it) } ?: getAndroidId(context)
        } else {
            com.heytap.store.platform.tools.DeviceUtils.getUUID() ?: ""
        }
    }

    fun getDeviceModel(): String = Build.MODEL

    @SuppressLint("HardwareIds")
    fun getSerialNumber(): String {
        var serial = ""
        try {
            // Up to API 25 Build.SERIAL is read; later levels call Build.getSerial by reflection,
            // and any throwable is reported while the result stays empty.
            serial = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                Build.SERIAL
            } else {
                val clazz = Class.forName("android.os.Build")
                clazz.getMethod("getSerial").invoke(clazz) as String
            }
        } catch (throwable: Throwable) {
            //record exception to report
            ReportSystemPropertyHelper.reportSerialNumberError()
            throwable.printStackTrace()
        }
        return serial
    }

    fun getDeviceName(): String = Build.PRODUCT

    fun getPhoneName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The prefix test is case-sensitive: "Google" with "Google Pixel" gives "Google Pixel",
        // while "samsung" with "SM-G960" gives "Samsung SM-G960".
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else capitalize(manufacturer) + " " + model
    }

    fun getSystemVersion(): String = Build.VERSION.RELEASE

    /**
     * Returns the ROM version, reporting an error when it is blank or unknown.
     */
    fun getOSVersion(): String {
        val result = RomUtils.getRomInfo().version ?: ""
        // A blank or "unknown" value is still returned after reporting.
        if (result.isBlank() || result == "unknown") {
            //record exception to report
            ReportSystemPropertyHelper.reportOsVersionError()
        }
        return result
    }

    /**
     * Returns the app theme, always "0".
     */
    fun getAppTheme(): String = "0"

    fun getPhoneModel(): String {
        return com.heytap.store.platform.tools.DeviceUtils.getPhoneModel()
    }

    fun getAppPackageName(): String {
        return com.heytap.store.platform.tools.DeviceUtils.getAppPackageName() ?: ""
    }

    fun getAppVersionName(): String {
        return com.heytap.store.platform.tools.DeviceUtils.getAppVersionName() ?: ""
    }

    fun getIMEI(context: Context): String? {
        return ""
    }

    fun getSignedIMEI(context: Context): String {
        return ""
    }

    fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).let {
            // Null or this fixed value is reported and replaced by an empty string.
            if (it == null || "9774d56d682e549c" == it) {
                ReportSystemPropertyHelper.reportAndroidIdError(it)
                ""
            } else {
                it
            }
        }
    }

    /**
     * Uppercases the first letter at the start and after each whitespace; non-letters leave the
     * flag set, so "1abc def" becomes "1Abc Def".
     */
    private fun capitalize(value: String?): String {
        // Null returns "" and empty returns itself unchanged.
        if (TextUtils.isEmpty(value)) {
            return value ?: ""
        }
        var capitalizeNext = true
        var phrase = ""
        value?.toCharArray()?.forEach {
            if (capitalizeNext && Character.isLetter(it)) {
                phrase += Character.toUpperCase(it)
                capitalizeNext = false
                // Skips the append below so the uppercased letter replaces the original character.
                return@forEach
            }
            if (Character.isWhitespace(it)) {
                capitalizeNext = true
            }
            phrase += it
        }
        return phrase
    }

    private const val FEATURE_ONE_PLUS_DEVICE = "com.ixlalor.software.oos"
    private const val KEY_ONE_PLUS_SECURITY_UUID = "op_security_uuid"
    private const val METHOD_QUERY_ONE_PLUS_SECURITY_UUID = "query_oneplus_security_uuid"
    private const val ONE_PLUS_BRAND = "ONEPLUS"
    private const val ONE_PLUS_SECURITY_URI = "content://com.ixlalor.security.database.SafeProvider"
}
