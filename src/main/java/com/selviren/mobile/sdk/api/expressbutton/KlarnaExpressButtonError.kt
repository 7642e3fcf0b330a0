/*
 * Defines an error value made of a name, a message, a fatal flag and an optional session id, all
 * passed to the KlarnaMobileSDKError base, with equality, hashing and text built from those four
 * fields.
 */
package com.selviren.mobile.sdk.api.expressbutton

import com.selviren.mobile.sdk.KlarnaMobileSDKError

class KlarnaExpressButtonError(
    override val name: String,
    override val message: String,
    override val isFatal: Boolean,
    override val sessionId: String?
): KlarnaMobileSDKError(name, message, isFatal, sessionId) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is KlarnaExpressButtonError) return false

		if (name != other.name) return false
		if (message != other.message) return false
		if (isFatal != other.isFatal) return false
		if (sessionId != other.sessionId) return false

		return true
	}

	/**
	 * Folds the same four fields that equals compares, each step multiplying by 31, so errors that
	 * are equal always hash alike; isFatal adds 1 or 0, and a null sessionId adds 0.
	 */
	override fun hashCode(): Int {
		var result = name.hashCode()
		result = 31 * result + message.hashCode()
		result = 31 * result + (if (isFatal) 1 else 0)
		result = 31 * result + (sessionId?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "KlarnaExpressButtonError(name=$name, message=$message, isFatal=$isFatal, sessionId=$sessionId)"
	}

	companion object {}
}
