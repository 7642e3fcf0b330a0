/*
 * Defines a sign-in error value with a name, a message, a fatal flag, an optional session id and a
 * params map that defaults to empty. All five fields go to the KlarnaMobileSDKError base and
 * decide equality, hashing and text.
 */
package com.selviren.mobile.sdk.api.signin

import com.selviren.mobile.sdk.KlarnaMobileSDKError

class KlarnaSignInError(
    override val name: String,
    override val message: String,
    override val isFatal: Boolean,
    override val sessionId: String?,
    override val params: Map<String, Any> = emptyMap()
) : KlarnaMobileSDKError(name, message, isFatal, sessionId, params) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is KlarnaSignInError) return false

		if (name != other.name) return false
		if (message != other.message) return false
		if (isFatal != other.isFatal) return false
		if (sessionId != other.sessionId) return false
		// Maps are compared by content, so two errors whose params hold the same entries are equal
		// even if they were built separately.
		if (params != other.params) return false

		return true
	}

	override fun hashCode(): Int {
		var result = name.hashCode()
		result = 31 * result + message.hashCode()
		result = 31 * result + (if (isFatal) 1 else 0)
		result = 31 * result + (sessionId?.hashCode() ?: 0)
		result = 31 * result + params.hashCode()
		return result
	}

	override fun toString(): String {
		return "KlarnaSignInError(name=$name, message=$message, isFatal=$isFatal, sessionId=$sessionId, params=$params)"
	}

	companion object {
    }

    /**
     * An empty nested object with no keys declared.
     */
    object ParamKey {
    }
}
