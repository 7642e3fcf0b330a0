/*
 * Checks autoSignIn from a signed-out start: the user id becomes "10001". The status observer,
 * subscribed first, gets no value before sign-in and then exactly one true.
 */
package com.heytap.user

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserServiceHelperTest {

    @Test
    fun autoSignInSignsInTheLocalUserAndTellsObservers() {
        val status = UserServiceHelper.observeSignInStatus()!!.test()
        assertFalse(UserServiceHelper.isLoggedIn())

        UserServiceHelper.autoSignIn()

        assertEquals("10001", UserServiceHelper.getUserId())
        status.assertValues(true)
    }
}
