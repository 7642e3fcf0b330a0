/*
 * Declares an empty singleton object that holds no members or state.
 */
package com.selviren.mobile.sdk.api.expressbutton

object KlarnaExpressButtonEvent {
}
