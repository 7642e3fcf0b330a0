package com.selviren.mobile.sdk.api

/**
 * UI theme of the SDK.
 */
enum class KlarnaTheme {
    LIGHT
}
