package com.selviren.mobile.sdk.api

/**
 * Backend region of the SDK.
 */
enum class KlarnaRegion {
    NA
}
