package com.heytap.store.base.core.loading

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/** Makes the view a page shows over its content while it loads. */
interface ILoadingViewCreator {
    fun createLoadingView(context: Context): View
}

/** A progress wheel in the middle of the page, over the content. */
open class ProgressLoadingViewCreator : ILoadingViewCreator {
    override fun createLoadingView(context: Context): View = FrameLayout(context).apply {
        isClickable = true
        addView(ProgressBar(context), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}

/** The content with the loading view laid over it. */
internal fun stackLoadingView(content: View, loadingView: View): FrameLayout = FrameLayout(content.context).apply {
    addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    addView(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
