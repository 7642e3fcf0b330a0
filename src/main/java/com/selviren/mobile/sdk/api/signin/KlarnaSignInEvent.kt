package com.selviren.mobile.sdk.api.signin

/**
 * Neither object declares members, so both are only singletons.
 */
object KlarnaSignInEvent {
    object ParamKey {
    }
}
