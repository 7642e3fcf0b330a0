/*
 * Exposes the app's build settings, endpoints and credentials to the shared AppEnvDelegate
 * interface, reading almost every value from BuildConfig. Most values sit in lazy properties, so
 * each is resolved once on first read and then reused. The IS_PRODUCTION_RELEASE flag
 * (isProductionEnvironment) decides whether credentials and account or member URLs come from
 * BuildConfig or fall back to fixed literals or empty strings. The client secret alone comes from
 * the EnvironmentSwitcher runtime config instead of BuildConfig.
 */
package com.ixlalor.mall

import android.content.Context
import android.text.TextUtils
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.environment.EnvironmentSwitcher
import com.ixlalor.mall.config.BuildConfig
import com.ixlalor.mall.util.OnePlusHardcodeUtils
import io.core.environment.AppEnvDelegate

/**
 * Each lazy delegate here uses Kotlin's default synchronized mode, so concurrent first reads still
 * run each resolver only once.
 */
object AppEnvironment : AppEnvDelegate {
    object Key

    /**
     * Both appId and packageNameValue read BuildConfig.APPLICATION_ID, so applicationId and
     * getPackageName() always return the same string.
     */
    private val appId by lazy { resolveAppId() }

    private val packageNameValue by lazy { resolveApplicationId() }

    private val packagingTimeValue by lazy { resolvePackagingTime() }

    private val dataPathValue by lazy { resolveDataPath() }

    private val versionCodeValue by lazy { resolveVersionCode() }

    private val versionNameValue by lazy { resolveVersionName() }

    private val baseUrlValue by lazy { resolveBaseUrl() }

    /**
     * The region flags use exact, case-sensitive string matches on BuildConfig.DEFALULT_REGION;
     * any other value leaves both flags false.
     */
    private val malaysiaRegion by lazy { isMalaysiaRegion() }

    private val debug by lazy { isDebugBuild() }

    private val asiaRegion by lazy { isAsiaRegion() }

    private val official by lazy { isOfficialFlavor() }

    private val preview by lazy { isPreviewBuild() }

    private val h5Debug by lazy { isH5Debug() }

    /**
     * This is separate from productionRelease below: production compares FLAVOR_PACKAGE_TYPE with
     * PRODUCTION, while productionRelease reads IS_PRODUCTION_RELEASE, so isProduction and
     * isProductionEnvironment can disagree.
     */
    private val production by lazy { isProductionPackage() }

    private val rnHotRefreshTest by lazy { isRnHotRefreshEnabled() }

    private val clientIdConfigured by lazy { hasClientIdConfigured() }

    /**
     * The credential values below call isProductionEnvironment while they resolve, so the first
     * read of any of them also resolves productionRelease.
     */
    private val apiSignPrivateCodeValue by lazy { resolveApiSignKey() }

    /**
     * The first read needs ContextGetterUtils.getApplication() to be usable. The result is cached,
     * so later changes to the switcher config are not seen.
     */
    private val clientSecretValue by lazy { resolveClientSecret() }
    private val clientIdValue by lazy { resolveClientId() }

    private val rnReleaseHostValue by lazy { resolveRnReleaseHost() }
    private val rnTestHostValue by lazy { resolveRnTestHost() }

    private val accountAppIdValue by lazy { resolveAccountAppId() }

    private val accountAppKeyValue by lazy { resolveAccountAppKey() }

    private val accountFullBaseUrlValue by lazy { resolveAccountFullBaseUrl() }

    private val opAccountSuffixValue by lazy { resolveOpAccountSuffix() }

    private val memberFullBaseUrlValue by lazy { resolveMemberFullBaseUrl() }

    private val memberWebUrlValue by lazy { resolveMemberWebUrl() }

    private val productionRelease by lazy { isProductionReleaseBuild() }

    private val useLocalBundle by lazy { resolveUseLocalBundle() }

    fun getApiSignPrivateCode() = apiSignPrivateCodeValue

    fun getAccountAppId() = accountAppIdValue

    fun getAccountAppKey() = accountAppKeyValue

    fun getAccountFullBaseUrl() = accountFullBaseUrlValue

    fun getOpAccountSuffix() = opAccountSuffixValue

    fun getClientSecret() = clientSecretValue

    fun getClientId() = clientIdValue
    fun getMemberFullBaseUrl() = memberFullBaseUrlValue

    fun getMemberWebUrl() = memberWebUrlValue

    fun getRnReleaseHost() = rnReleaseHostValue

    fun getRnTestHost() = rnTestHostValue

    override val applicationId: String
        get() = appId

    /**
     * Resolved once, so the region check in resolveBaseUrl runs only on the first call.
     */
    override fun getBaseUrl(): String {
        return baseUrlValue
    }

    /**
     * Unlike most members, the build type, flavor, environment and log level are not cached; each
     * call reads BuildConfig again.
     */
    override fun getBuildType(): String {
        return resolveBuildType()
    }

    override val flavor: String
        get() = resolveFlavor()

    val isAsia: Boolean
        get() = asiaRegion

    val isProductionEnvironment: Boolean
        get() = productionRelease

    val isRnHotRefreshTest: Boolean
        get() = rnHotRefreshTest

    val hasClientId: Boolean
        get() = clientIdConfigured

    val isUseLocalBundle: Boolean
        get() = useLocalBundle

    override fun getDataPath(): String {
        return dataPathValue
    }

    override val environment: String
        get() = resolveEnvironment()

    val isMalaysia: Boolean
        get() = malaysiaRegion

    override val isProduction: Boolean
        get() = production

    override fun getLogLevel(): Int {
        return resolveLogLevel()
    }

    override fun getPackageName(): String {
        return packageNameValue
    }

    override fun getPackagingTime(): String {
        return packagingTimeValue
    }

    override fun getVersionCode(): Int {
        return versionCodeValue
    }

    override fun getVersionName(): String {
        return versionNameValue
    }

    override val isDebug: Boolean
        get() = debug

    /**
     * The context argument is not used. Logging these values forces the lazy appId, debug, version
     * and base URL values to resolve at this point.
     */
    override fun initialize(context: Context) {
        LogUtils.log("****** APP_ENVIRONMENT ******")
        LogUtils.log(" APPLICATION_ID: " + applicationId)
        LogUtils.log(" isDebug: " + isDebug)
        LogUtils.log(" FLAVOR: " + flavor)
        LogUtils.log(" BUILD_TYPE: " + getBuildType())
        LogUtils.log(" VERSION_CODE: " + getVersionCode())
        LogUtils.log(" VERSION_NAME: " + getVersionName())
        LogUtils.log(" BASE_URL: " + getBaseUrl())
        LogUtils.log("***************************")
    }

    override val isOfficial: Boolean
        get() = official

    override val isPreview: Boolean
        get() = preview

    /**
     * -----------------------------
     * Private scope
     * -----------------------------
     */
    private fun isAsiaRegion(): Boolean {
        return BuildConfig.DEFALULT_REGION == "Asia"
    }

    private fun isDebugBuild(): Boolean {
        return BuildConfig.DEBUG
    }

    private fun isOfficialFlavor(): Boolean {
        return BuildConfig.FLAVOR_ENVIRONMENT == BuildConfig.OFFICIAL
    }

    /**
     * Either condition is enough. For example, a flavor other than PREVIEW with
     * OPACCOUNT_SUFFIX_ENVIRONMENT set to "pre-release" still gives true.
     */
    private fun isPreviewBuild(): Boolean {
        return BuildConfig.FLAVOR_ENVIRONMENT == BuildConfig.PREVIEW
                || BuildConfig.OPACCOUNT_SUFFIX_ENVIRONMENT == "pre-release"
    }

    private fun isProductionReleaseBuild(): Boolean {
        return BuildConfig.IS_PRODUCTION_RELEASE
    }

    private fun isProductionPackage(): Boolean {
        return BuildConfig.FLAVOR_PACKAGE_TYPE == BuildConfig.PRODUCTION
    }

    private fun isRnHotRefreshEnabled(): Boolean {
        return BuildConfig.IS_RN_HOTREFRESH_TEST
    }

    /**
     * When IS_PRODUCTION_RELEASE is true this returns false, even if CLIENT_ID is filled in.
     */
    private fun hasClientIdConfigured(): Boolean {
        return !isProductionEnvironment
                && !TextUtils.isEmpty(BuildConfig.CLIENT_ID)
    }

    private fun resolveUseLocalBundle(): Boolean {
        return BuildConfig.IS_USE_LOCAL_BUNDLE
    }

    private fun resolveApplicationId(): String {
        return BuildConfig.APPLICATION_ID
    }

    private fun resolvePackagingTime(): String {
        return BuildConfig.PACKAGING_TIME
    }

    private fun resolveVersionCode(): Int {
        return BuildConfig.VERSION_CODE
    }

    private fun resolveVersionName(): String {
        return BuildConfig.VERSION_NAME
    }

    private fun resolveApiSignKey(): String {
        // The configured key is used only outside a production release and only when it is
        // non-empty; otherwise the fixed literal below is returned.
        if (!isProductionEnvironment && BuildConfig.API_SIGN_PRIVATE_CODE.isNotEmpty()) {
            return BuildConfig.API_SIGN_PRIVATE_CODE
        }
        return "YOUR_API_SIGN_PRIVATE_KEY"
    }

    private fun resolveClientSecret(): String {
        var result = "YOUR_CLIENT_SECRET"
        if (!isProductionEnvironment) {
            // getEnvironmentConfig may return null, and the safe call then leaves envSecret null,
            // so result keeps its initial literal.
            val env = EnvironmentSwitcher.getEnvironmentConfig(ContextGetterUtils.getApplication())
            val envSecret = env?.get("CLIENT_SECRET")
            // The is-check rejects entries that are not strings, such as a number stored under
            // CLIENT_SECRET, as well as empty strings.
            if (envSecret is String && envSecret.isNotEmpty()) {
                result = envSecret
            }
        }
        return result
    }

    private fun resolveClientId(): String {
        var result = "YOUR_CLIENT_ID"
        // This follows the same rule as hasClientIdConfigured. When that flag is false, this
        // returns the literal rather than BuildConfig.CLIENT_ID.
        if (!isProductionEnvironment && BuildConfig.CLIENT_ID.isNotEmpty()) {
            result = BuildConfig.CLIENT_ID
        }
        return result
    }

    /**
     * 发布包RN热更资源地址
     */
    private fun resolveRnReleaseHost(): String {
        return BuildConfig.RN_VERSION_CONFIG_HOST_RELEASE
    }

    /**
     * 测试热更资源地址
     */
    private fun resolveRnTestHost(): String {
        return BuildConfig.RN_VERSION_CONFIG_HOST_TEST
    }

    private fun resolveAccountAppId(): String {
        return BuildConfig.ACCOUNT_APP_ID
    }

    private fun resolveAccountAppKey(): String {
        return BuildConfig.ACCOUNT_APP_KEY
    }

    private fun resolveAccountFullBaseUrl(): String {
        // In a production release the account URL, the account suffix, and the member URLs below
        // all resolve to an empty string, so callers must handle empty values.
        if (isProductionEnvironment) {
            return ""
        }

        return BuildConfig.ACCOUNT_FULL_BASE_URL
    }

    private fun resolveOpAccountSuffix(): String {
        if (isProductionEnvironment) {
            return ""
        }

        return BuildConfig.OPACCOUNT_SUFFIX_ENVIRONMENT
    }

    private fun resolveAppId(): String {
        return BuildConfig.APPLICATION_ID
    }

    private fun resolveBaseUrl(): String {
        // Asia and Malaysia both use the gateway URL. Any other DEFALULT_REGION value takes its
        // URL from the helper's getBaseUrl.
        if (isAsia || isMalaysia) {
            return BuildConfig.ALITA_GATEWAY_URL
        }

        return OnePlusHardcodeUtils.getBaseUrl()
    }

    private fun resolveBuildType(): String {
        return BuildConfig.BUILD_TYPE
    }

    private fun resolveDataPath(): String {
        return BuildConfig.DATA_PATH
    }

    private fun resolveEnvironment(): String {
        return BuildConfig.ENVIRONMENT
    }

    private fun resolveFlavor(): String {
        return BuildConfig.FLAVOR
    }

    private fun isH5Debug(): Boolean {
        return BuildConfig.h5debug
    }

    private fun isMalaysiaRegion(): Boolean {
        return BuildConfig.DEFALULT_REGION == "Malaysia"
    }

    private fun resolveLogLevel(): Int {
        return BuildConfig.LOG_LEVEL
    }

    private fun resolveMemberFullBaseUrl(): String {
        if (isProductionEnvironment) {
            return ""
        }

        return BuildConfig.MEMBER_FULL_BASE_URL
    }

    private fun resolveMemberWebUrl(): String {
        if (isProductionEnvironment) {
            return ""
        }

        return BuildConfig.MEMBER_WEB_URL
    }
}
