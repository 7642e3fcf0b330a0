/*
 * Settings for TabLayout built by chaining: each setter returns this, while the properties have
 * private setters so readers such as TabLayout can only read them.
 */
package com.ixlalor.store.base.component.tab.model

import android.view.View
import com.ixlalor.store.base.component.tab.callback.OnTabAdapterChooseListener
import com.ixlalor.store.base.component.tab.callback.OnTabSelectedChangeListener

/** What a TabLayout shows and whom it tells. */
class TabModel {
    /**
     * TabLayout adds these views to its strip in order and replaces their click listeners.
     */
    var tabViews: List<View> = emptyList()
        private set
    /**
     * False lets the bar fill its width; TabLayout sets fillViewport to the opposite.
     */
    var scrollable = false
        private set
    var equalWidth = false
        private set
    var chooseListener: OnTabAdapterChooseListener? = null
        private set
    var selectedChangeListener: OnTabSelectedChangeListener? = null
        private set

    fun setTabViews(views: List<View>): TabModel = apply { tabViews = views }

    fun setScrollable(scrollable: Boolean): TabModel = apply { this.scrollable = scrollable }

    fun setEqualWidth(equalWidth: Boolean): TabModel = apply { this.equalWidth = equalWidth }

    fun setOnTabChooseListener(listener: OnTabAdapterChooseListener): TabModel = apply { chooseListener = listener }

    fun setOnTabSelectedChangeListener(listener: OnTabSelectedChangeListener): TabModel =
        apply { selectedChangeListener = listener }
}
