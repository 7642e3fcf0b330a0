package com.ixlalor.store.base.component.viewcreator

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.heytap.store.base.core.loading.ProgressLoadingViewCreator

/** A fragment's loading page: the progress wheel on the page background, hiding the empty content. */
class FragmentLoadingCreator : ProgressLoadingViewCreator() {
    override fun createLoadingView(context: Context): View = super.createLoadingView(context).apply {
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.background_light))
    }
}
