package com.ixlalor.store.service.adapter.device

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.platform.tools.SizeUtils

/** Spaces the device detail's rows: the warranty header, then the insurances. */
class DeviceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), SizeUtils.dp2px(8f))
    }
}
