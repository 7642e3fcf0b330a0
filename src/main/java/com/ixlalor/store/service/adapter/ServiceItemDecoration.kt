package com.ixlalor.store.service.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.tools.SizeUtils

/**
 * Spaces the Service tab's rows. A hidden module (view type -1) takes no space: ServiceAdapter
 * marks its position, and clears a position's mark when it looks that position up again.
 */
class ServiceItemDecoration : RecyclerView.ItemDecoration() {
    private val hiddenPositions = HashSet<Int>()

    fun hidePosition(position: Int) {
        hiddenPositions.add(position)
    }

    fun reset(position: Int) {
        hiddenPositions.remove(position)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position in hiddenPositions) {
            outRect.setEmpty()
        } else {
            outRect.set(0, 0, 0, SizeUtils.dp2px(12f))
        }
    }
}
