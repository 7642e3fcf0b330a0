/*
 * Holds the settings for a post-purchase component: products, theme, resource endpoint,
 * environment, region, event handler, return URL and logging level. Each settable property
 * forwards its new value, together with the private controller, to a matching update helper. The
 * logging level is not stored on the instance but read from and written to the shared Logger.
 */
package com.selviren.mobile.sdk.api.postpurchase

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.component.KlarnaSingleComponent
import com.selviren.mobile.sdk.api.component.KlarnaStandaloneComponent
import com.selviren.mobile.sdk.api.component.updateEnvironment
import com.selviren.mobile.sdk.api.component.updateEventHandler
import com.selviren.mobile.sdk.api.component.updateRegion
import com.selviren.mobile.sdk.api.component.updateResourceEndpoint
import com.selviren.mobile.sdk.api.component.updateReturnURL
import com.selviren.mobile.sdk.api.component.updateTheme
import com.selviren.mobile.sdk.core.log.ConsoleLoggerModifier
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.postpurchase.PostPurchaseSDKController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

class KlarnaPostPurchaseSDK(
    products: Set<KlarnaProduct>,
    theme: KlarnaTheme,
    resourceEndpoint: KlarnaResourceEndpoint
) : KlarnaSingleComponent, KlarnaStandaloneComponent {

    /**
     * Kept through WeakReferenceDelegate instead of a plain backing field, and only code in the
     * same module can set it.
     */
    internal var callback: KlarnaPostPurchaseSDKCallback? by WeakReferenceDelegate()

    override var products: Set<KlarnaProduct> = products
        /**
         * Callers can read the product set but cannot change it after construction.
         */
        private set

    /**
     * Starts null and is handed to every update helper below, in whatever state it is in when a
     * property is set.
     */
    private var controller: PostPurchaseSDKController? = null

    override var environment: KlarnaEnvironment? = null
        set(value) {
            field = value
            updateEnvironment(value, controller)
        }

    override var region: KlarnaRegion? = null
        set(value) {
            field = value
            updateRegion(value, controller)
        }

    override var theme: KlarnaTheme = theme
        set(value) {
            field = value
            updateTheme(value, controller)
        }

    override var resourceEndpoint: KlarnaResourceEndpoint = resourceEndpoint
        set(value) {
            field = value
            updateResourceEndpoint(value, controller)
        }

    override var eventHandler: KlarnaEventHandler? = null
        set(value) {
            field = value
            updateEventHandler(value, controller)
        }

    override var returnURL: String? = null
        set(value) {
            // The helper runs before the field is stored, and a null value leaves the old URL in
            // place: setting "a" and then null still reads back "a".
            updateReturnURL(value, controller)
            if (value != null) {
                field = value
            }
        }

    /**
     * This property has no backing field, so each read returns the Logger's current level, and
     * each write changes it for all users of Logger, tagged as a MERCHANT change.
     */
    override var loggingLevel: KlarnaLoggingLevel
        get() = Logger.getLoggingLevel()
        set(value) {
            Logger.setLoggingLevel(value, ConsoleLoggerModifier.MERCHANT)
        }
}
