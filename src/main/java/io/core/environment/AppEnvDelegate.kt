package io.core.environment

import android.content.Context

/** What the app's build and environment settings offer to the shared layers. */
interface AppEnvDelegate {
    val applicationId: String
    fun getBaseUrl(): String
    fun getBuildType(): String
    val flavor: String
    fun getDataPath(): String
    val environment: String
    val isProduction: Boolean
    fun getLogLevel(): Int
    fun getPackageName(): String
    fun getPackagingTime(): String
    fun getVersionCode(): Int
    fun getVersionName(): String
    val isDebug: Boolean
    fun initialize(context: Context)
    val isOfficial: Boolean
    val isPreview: Boolean
}
