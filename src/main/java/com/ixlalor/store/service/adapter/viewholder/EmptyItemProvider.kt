package com.ixlalor.store.service.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.store.service.data.repo.ServiceModule

/**
 * The row of a module ServiceAdapter hides (view type -1: an unknown moduleId or an unsupported
 * trade-in): it draws nothing.
 */
class EmptyItemProvider : BaseItemProvider<ServiceModule>() {
    override val itemViewType: Int = -1

    override val layoutId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(View(context).apply { layoutParams = ViewGroup.LayoutParams(0, 0) })

    override fun convert(helper: BaseViewHolder, item: ServiceModule) {
    }
}
