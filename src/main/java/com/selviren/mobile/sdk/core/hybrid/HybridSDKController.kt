/*
 * Acts as the root component of the hybrid integration, exposing shared managers and controllers
 * to code that reaches it as a RootComponent. It also forwards product events, resets and return
 * URL checks. Product events go to the merchant message delegate together with the common
 * controller; resets and return URL checks go straight to the common controller. Every manager and
 * both private delegates are lateinit, so each must be assigned before its first read.
 */
package com.selviren.mobile.sdk.core.hybrid

import com.selviren.mobile.DebugManager
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.io.assets.controller.HybridAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.natives.apifeatures.ApiFeaturesManager
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserController
import com.selviren.mobile.sdk.core.natives.delegates.MerchantMessageDelegate
import com.selviren.mobile.sdk.core.natives.experiments.ExperimentsManager
import com.selviren.mobile.sdk.core.natives.network.NetworkManager
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

internal class HybridSDKController: RootComponent {
    /**
     * The setter is private and the field is lateinit, so only this class can assign it, and any
     * read before that throws UninitializedPropertyAccessException; the same holds for each
     * lateinit manager below.
     */
    override lateinit var assetsController: HybridAssetsController
        private set

    override lateinit var analyticsManager: AnalyticsManager
        private set

    override lateinit var debugManager: DebugManager
        private set

    /**
     * Declared as a val read through WeakReferenceDelegate, so this class has no setter to assign
     * it.
     */
    override val klarnaComponent: KlarnaComponent? by WeakReferenceDelegate()

    /**
     * Hands both the event and the common controller to the merchant message delegate, so both
     * private fields must be assigned first.
     */
    fun sendProductEvent(event: KlarnaProductEvent) {
        merchantMessageDelegate.sendProductEvent(event, commonController)
    }

    fun reset() {
        commonController.reset()
    }

    /**
     * Returns the common controller's result unchanged; a problem comes back as a value rather
     * than being thrown here.
     */
    fun checkReturnUrl(returnURL: String): Throwable? {
        return commonController.checkReturnUrl(returnURL)
    }

    /**
     * An empty companion still lets extension functions be declared on it and called as
     * HybridSDKController.name().
     */
    companion object;

    /**
     * Network manager instance
     */
    override lateinit var networkManager: NetworkManager
        private set

    /**
     * Configuration manager instance
     */
    override lateinit var configManager: ConfigManager
        private set

    /**
     * Options controller instance
     */
    override lateinit var optionsController: OptionsController
        private set

    /**
     * Permission controller instance
     */
    override lateinit var permissionsController: PermissionsController
        private set

    /**
     * Experiments manager instance
     */
    override lateinit var experimentsManager: ExperimentsManager
        private set

    /**
     * API features manager instance
     */
    override lateinit var apiFeaturesManager: ApiFeaturesManager
        private set

    /**
     * Sandboxed browser controller instance
     */
    override lateinit var sandboxBrowserController: SandboxBrowserController
        private set

    /**
     * Delegates the action to common controller [CommonSDKController]
     */
    private lateinit var commonController: CommonSDKController

    /**
     * Delegates the action to [MerchantMessageDelegate]
     */
    private lateinit var merchantMessageDelegate: MerchantMessageDelegate

}
