package com.ixlalor.mall.network.response

/** The web pages the app's screens open, by name. */
data class UrlConfigResponse(val urls: Map<String, String>? = null)
