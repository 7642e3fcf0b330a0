package com.selviren.mobile.sdk.api.signin

/**
 * Neither object declares members yet, so both are only singletons.
 */
object KlarnaSignInEvent {
    object ParamKey {
    }
}
