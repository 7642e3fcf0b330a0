package com.ixlalor.mall.splash

import androidx.appcompat.app.AppCompatActivity
import com.heytap.store.base.core.bean.ActionResponse
import com.ixlalor.mall.util.SplashLogicHelper
import java.lang.ref.WeakReference

/**
 * The splash over the main screen at a cold start: it ends when skipped or when its time is up,
 * and a tap on the content ends it and runs the content's action.
 */
class NormalSplashDelegate(activityRef: WeakReference<AppCompatActivity>) :
    SplashLogicHelper(activityRef.get()!!) {

    fun show() {
        activity.lifecycle.addObserver(this)
        showSplashIfNeeded()
    }

    override fun onActionClicked(action: ActionResponse?) {
        if (action == null) return
        hideSplash()
        ActionResponse.createActionCallback(action, activity)()
    }

    override fun onSplashComplete() {
        hideSplash()
    }

    override fun onCountdownFinished() {
        hideSplash()
    }
}
