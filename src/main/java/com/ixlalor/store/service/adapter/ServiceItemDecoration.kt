package com.ixlalor.store.service.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.tools.SizeUtils

/**
 * Spaces the Service tab's rows. A hidden module (view type -1) takes no space: ServiceAdapter
 * marks its position, and its row is known by its view type too, since the adapter resets the
 * marks on every type lookup.
 */
class ServiceItemDecoration : RecyclerView.ItemDecoration() {
    private val hiddenPositions = HashSet<Int>()

    fun hidePosition(position: Int) {
        hiddenPositions.add(position)
    }

    fun reset() {
        hiddenPositions.clear()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position in hiddenPositions || parent.getChildViewHolder(view).itemViewType == -1) {
            outRect.setEmpty()
        } else {
            outRect.set(0, 0, 0, SizeUtils.dp2px(12f))
        }
    }
}
