package com.ixlalor.store.base.component.tab.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.ixlalor.store.base.component.tab.model.TabModel

/**
 * A row of tab views. A tap selects the tab and tells the model's choose listener; onPageSelected
 * selects a tab for a page shown by other means. The first tab starts selected.
 */
class TabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val strip = LinearLayout(context)
    private var model: TabModel? = null
    private var selected = -1

    init {
        isHorizontalScrollBarEnabled = false
        addView(strip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setTabModel(tabModel: TabModel) {
        model = tabModel
        selected = -1
        strip.removeAllViews()
        // Equal-width tabs share the bar; scrollable ones keep their own width and may overflow.
        isFillViewport = !tabModel.scrollable
        tabModel.tabViews.forEachIndexed { position, view ->
            val params = if (tabModel.equalWidth) {
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            } else {
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            view.setOnClickListener {
                select(position)
                model?.chooseListener?.onChooseTab(position)
            }
            strip.addView(view, params)
        }
        if (tabModel.tabViews.isNotEmpty()) {
            select(0)
        }
    }

    fun onPageSelected(position: Int) {
        select(position)
    }

    private fun select(position: Int) {
        val tabModel = model ?: return
        if (position == selected || position !in tabModel.tabViews.indices) return
        val previous = selected
        selected = position
        if (previous >= 0) {
            tabModel.selectedChangeListener?.onTabUnSelected(previous)
        }
        tabModel.selectedChangeListener?.onTabSelected(position)
    }
}
