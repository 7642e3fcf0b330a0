/*
 * Checks the JavaScript URLs built for the web page. Each is a javascript: call whose arguments
 * are wrapped in single quotes and escaped for a string literal; calls without arguments get empty
 * parentheses.
 */
package com.ixlalor.mall.util.jsbridge

import org.junit.Assert.assertEquals
import org.junit.Test

class OnePlusJavaScriptFuncTest {

    @Test
    fun scriptsCallTheBridgeWithEscapedArguments() {
        assertEquals(
            "javascript:accAddressInfoByStoreApp('{\\\"a\\\":\\'x\\'\\\\\\n\\u003c\\u0026\\u0001\\u2028}')",
            OnePlusJavaScriptFunc.accAddressInfoScript("{\"a\":'x'\\\n<&\u0001\u2028}")
        )
        assertEquals(
            "javascript:onePlusStoreClientDeviceTokenSuccess('7','t\\u0025k')",
            OnePlusJavaScriptFunc.deviceTokenSuccessScript(7, "t%k")
        )
        assertEquals("javascript:onePlusStoreClientDeviceTokenFail('-1')", OnePlusJavaScriptFunc.deviceTokenFailScript(-1))
        assertEquals("javascript:onePlusStoreClientUserActionChanged('\\r')", OnePlusJavaScriptFunc.userActionChangedScript("\r"))
        assertEquals("javascript:onePlusStoreClientAddressSuccess()", OnePlusJavaScriptFunc.addressSuccessScript())
        assertEquals("javascript:onePlusStoreClientLoginCancel()", OnePlusJavaScriptFunc.loginCancelScript())
    }
}
