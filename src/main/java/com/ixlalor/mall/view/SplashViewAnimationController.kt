package com.ixlalor.mall.view

import android.animation.Animator
import android.animation.AnimatorSet

/** Runs the animations of the splash views and tells its listener of their end. */
class SplashViewAnimationController {

    private val animatorSet = AnimatorSet()
    private var listener: Animator.AnimatorListener? = null

    fun setListener(listener: Animator.AnimatorListener?) {
        this.listener?.let { animatorSet.removeListener(it) }
        this.listener = listener
        listener?.let { animatorSet.addListener(it) }
    }

    fun cancel() {
        animatorSet.cancel()
    }
}
