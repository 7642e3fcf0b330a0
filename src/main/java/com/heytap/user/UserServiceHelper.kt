package com.heytap.user

import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.stub.account.LocalAccount
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The user's account: signing in and the sign-in state, over the account service. */
object UserServiceHelper {

    private val signInStatus = PublishSubject.create<Boolean>()

    /** Signs in without asking, as when the device already holds an account. */
    fun autoSignIn() = login("autoSignIn")

    fun login(source: String) {
        if (isLoggedIn()) return
        LogUtils.debug("sign in from $source")
        LocalAccount.signIn(ContextGetterUtils.getContext())
        signInStatus.onNext(isLoggedIn())
    }

    fun isLoggedIn(): Boolean = getUserId().isNotEmpty()

    /** The signed-in user's id, "" when nobody is signed in. */
    fun getUserId(): String = LocalAccount.signedInUserId(ContextGetterUtils.getContext()) ?: ""

    /** Emits the new sign-in state each time it changes. */
    fun observeSignInStatus(): Observable<Boolean>? = signInStatus.hide()
}
