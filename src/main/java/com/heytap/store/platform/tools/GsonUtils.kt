/*
 * Serializes objects to JSON with one shared default Gson.
 */
package com.heytap.store.platform.tools

import com.google.gson.Gson

object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)
}
