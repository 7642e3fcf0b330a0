/*
 * Holds the settings for a sign-in component and routes each change to the private controller
 * through the shared update helpers. Environment, region and logging level are open, so subclasses
 * may override them, while products stays fixed. The logging level is shared through Logger. The
 * return URL is stored only when the controller accepts it, or when there is no controller yet.
 */
package com.selviren.mobile.sdk.api.signin

import com.selviren.mobile.sdk.KlarnaMobileSDKError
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
import com.selviren.mobile.sdk.core.signin.SignInController

/**
 * The class is open, but products is final and has a private setter, so a subclass can neither
 * override it nor reassign it.
 */
open class KlarnaSignInSDK(
    products: Set<KlarnaProduct>,
    theme: KlarnaTheme,
    resourceEndpoint: KlarnaResourceEndpoint
) : KlarnaSingleComponent, KlarnaStandaloneComponent {

	/**
	 * Starts null. Both the update helpers and the returnURL check read it at the moment a
	 * property is set.
	 */
	private var controller: SignInController? = null

	final override var products: Set<KlarnaProduct> = products
	    private set

	override var eventHandler: KlarnaEventHandler? = null
	    set(value) { field = value; updateEventHandler(value, controller) }

    open override var environment: KlarnaEnvironment? = null
        set(value) {
            field = value
            updateEnvironment(value, controller)
        }

    open override var region: KlarnaRegion? = null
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

	override var returnURL: String? = null
        set(value) {
            updateReturnURL(value, controller)
            // A non-null URL is kept unless the controller rejects it; with no controller yet it
            // is kept as given.
            if (value == null) {
                // A null value always clears the stored URL, even after updateReturnURL has run,
                // unlike the post-purchase component, which keeps the old value.
                field = null
            } else if (controller?.applyReturnURL(value, null) != false) {
                field = value
            }
        }

	/**
	 * This property has no backing field, so reads and writes go straight to Logger, and a write
	 * is tagged as a MERCHANT change.
	 */
	open override var loggingLevel: KlarnaLoggingLevel
	    get() = Logger.getLoggingLevel()
	    set(value) {
            Logger.setLoggingLevel(value, ConsoleLoggerModifier.MERCHANT)
        }

	/**
	 * Each call creates a new anonymous KlarnaMobileSDKError in which name, message, sessionId and
	 * params are null and isFatal is false.
	 */
	private fun sdkNotAvailableError(): KlarnaMobileSDKError =
	    object : KlarnaMobileSDKError(null, null, false, null, null) {}

}
