package com.ixlalor.mall.util

/**
 * The store API host for regions without a gateway. The system property `mall.base.url` sets
 * it (tests and the start command point it at the stand-in server).
 */
object OnePlusHardcodeUtils {
    const val BASE_URL_PROPERTY = "mall.base.url"

    fun getBaseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: "https://api.store.example/"
}
