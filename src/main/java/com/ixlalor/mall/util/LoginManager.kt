package com.ixlalor.mall.util

import android.content.Context
import com.heytap.user.UserServiceHelper

/** Whether the device holds a signed-in account for the store. */
class LoginManager(private val context: Context) {
    fun hasNoAccount(): Boolean = !UserServiceHelper.isLoggedIn()
}
