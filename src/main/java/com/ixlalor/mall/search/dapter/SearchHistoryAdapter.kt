/*
 * Binds each search history item to a row that shows only its text.
 */
package com.ixlalor.mall.search.dapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.rennovia.mall.search.R
import com.rennovia.mall.search.databinding.ItemSearchHistoryBinding
import com.heytap.store.base.core.bean.ActionResponse

class SearchHistoryAdapter : BaseQuickAdapter<ActionResponse, BaseDataBindingHolder<ItemSearchHistoryBinding>>(R.layout.item_search_history) {

    override fun convert(holder: BaseDataBindingHolder<ItemSearchHistoryBinding>, item: ActionResponse) {
        // The row is filled only when the holder has a binding, and a null text is shown as empty.
        holder.dataBinding?.let {
            it.historyText.text = item.text ?: ""
            it.executePendingBindings()
        }
    }
}
