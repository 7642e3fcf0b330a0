package com.selviren.mobile.sdk

/**
 * Base of the error values handed to the app's handlers.
 */
open class KlarnaMobileSDKError(
    open val name: String?,
    open val message: String?,
    open val isFatal: Boolean,
    open val sessionId: String?,
    open val params: Map<String, Any>? = null
)
