package com.heytap.store.base.core.http.error

/** The typed failures of the store API, each with the message to show. */
class Errors {
    class OnePlusAuthorizationException(val errMsg: String) : Exception(errMsg)
    class OnePlusAppVersionException(val errMsg: String) : Exception(errMsg)
    class OnePlusApiResponseException(val errMsg: String) : Exception(errMsg)
    class OnePlusAccessTokenException(val errMsg: String) : Exception(errMsg)
}
