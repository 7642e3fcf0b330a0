package com.selviren.mobile.sdk.api

/**
 * Backend environment of the SDK.
 */
enum class KlarnaEnvironment {
    PRODUCTION
}
