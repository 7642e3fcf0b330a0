/*
 * Binds suggestion strings into the shared word row layout. They are kept as SpannableString so
 * any spans on them survive. Only the text and its colour are set, and the tag and icon views stay
 * as the layout defines them.
 */
package com.ixlalor.mall.search.dapter

import android.text.SpannableString
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.heytap.store.platform.tools.ResourcesUtils
import com.rennovia.mall.search.R
import com.rennovia.mall.search.databinding.ItemSearchWordBinding

class SearchSuggestAdapter : BaseQuickAdapter<SpannableString, BaseDataBindingHolder<ItemSearchWordBinding>>(R.layout.item_search_word) {

    override fun convert(holder: BaseDataBindingHolder<ItemSearchWordBinding>, item: SpannableString) {
        holder.dataBinding?.let {
            it.descText.setTextColor(ResourcesUtils.getColor(com.ixlalor.store.R.color.color_dark_black_55))
            it.descText.text = item
            it.executePendingBindings()
        }
    }
}
