/*
 * Builds "javascript:" URL strings that call fixed page functions, for loading into a web view.
 * String arguments go through escapeJsString so that they stay inside a single-quoted JavaScript
 * literal. Integer codes are inserted directly, inside quotes.
 */
package com.ixlalor.mall.util.jsbridge

object OnePlusJavaScriptFunc {

    fun accAddressInfoScript(info: String): String {
        return "javascript:accAddressInfoByStoreApp('${escapeJsString(info)}')"
    }

    fun deviceTokenSuccessScript(code: Int, token: String): String {
        return "javascript:onePlusStoreClientDeviceTokenSuccess('$code','${escapeJsString(token)}')"
    }

    fun deviceTokenFailScript(code: Int): String {
        return "javascript:onePlusStoreClientDeviceTokenFail('$code')"
    }

    fun userActionChangedScript(info: String): String {
        return "javascript:onePlusStoreClientUserActionChanged('${escapeJsString(info)}')"
    }

    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '%', '<', '>', '&', '\u2028', '\u2029' ->
                    sb.append("\\u").append(Integer.toHexString(c.code).padStart(4, '0'))
                else -> if (c < ' ') {
                    sb.append("\\u").append(Integer.toHexString(c.code).padStart(4, '0'))
                } else {
                    // Everything else, including non-ASCII text, is copied unchanged.
                    sb.append(c)
                }
            }
        }
        return sb.toString()
    }

    fun addressSuccessScript(): String {
        return "javascript:onePlusStoreClientAddressSuccess()"
    }

    fun loginCancelScript(): String {
        return "javascript:onePlusStoreClientLoginCancel()"
    }
}
