package com.ixlalor.mall.network.response

/** The newest app version, compared with the version the request names. */
data class AppVersionResponse(
    val versionCode: Int = 0,
    val versionName: String? = null,
    val title: String? = null,
    val description: String? = null,
    val updateUrl: String? = null,
    val hasNewVersion: Boolean = false,
    val forceUpdate: Boolean = false
)
