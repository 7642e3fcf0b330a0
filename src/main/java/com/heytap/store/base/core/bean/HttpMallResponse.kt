package com.heytap.store.base.core.bean

/**
 * The envelope of every store API answer: a result code (200 is success), its message and the
 * payload.
 */
open class HttpMallResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null
) {
    fun isSuccess(): Boolean = code == 200
}
