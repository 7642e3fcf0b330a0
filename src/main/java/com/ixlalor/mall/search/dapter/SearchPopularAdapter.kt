/*
 * Binds BtnList words to rows that show an optional coloured tag, the word and an icon chosen by
 * style. A non-empty tag is shown with its tagColor applied to the tag's background drawable, and
 * an empty tag is hidden. If the colour string fails to parse or the background is not a
 * GradientDrawable, the error is logged and the background keeps its previous colour.
 */
package com.ixlalor.mall.search.dapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.heytap.store.platform.tools.LogUtils
import com.rennovia.mall.search.R
import com.rennovia.mall.search.databinding.ItemSearchWordBinding
import com.ixlalor.mall.search.bean.BtnList

class SearchPopularAdapter(private var style: Int) : BaseQuickAdapter<BtnList, BaseDataBindingHolder<ItemSearchWordBinding>>(R.layout.item_search_word) {

    override fun convert(holder: BaseDataBindingHolder<ItemSearchWordBinding>, item: BtnList) {
        holder.dataBinding?.let {
            // Each branch sets visibility and text explicitly because recycled rows still hold the
            // previous item's state.
            if (TextUtils.isEmpty(item.tag)) {
                it.tagText.visibility = View.GONE
            } else {
                it.tagText.text = item.tag
                it.tagText.visibility = View.VISIBLE
                applyBackground(it.tagText, item.tagColor)
            }

            if (TextUtils.isEmpty(item.wordName)) {
                it.descText.text = ""
            } else {
                it.descText.text = item.wordName
            }

            // style 0: search icon, otherwise arrow icon
            if (style == 0) {
                it.searchIcon.setImageResource(R.drawable.search_word_icon_search)
            } else {
                it.searchIcon.setImageResource(R.drawable.search_word_icon_arrow_skip)
            }
            it.searchIcon.visibility = View.VISIBLE
            it.executePendingBindings()
        }
    }

    private fun applyBackground(view: TextView, bgColor: String?) {

        if (TextUtils.isEmpty(bgColor)) {
            // An empty or null tagColor falls back to a fully transparent ARGB colour, so the tag
            // has no visible fill.
            setGradientColor(view, "#00000000")
        } else {
            setGradientColor(view, bgColor)
        }
    }

    private fun setGradientColor(view: TextView, color: String?) {
        try {
            // mutate() gives this view its own drawable state, so colouring one tag does not
            // recolour other views that share the same background resource.
            val drawable = view.background.mutate() as GradientDrawable
            drawable.setColor(Color.parseColor(color))
        } catch (e: Exception) {
            LogUtils.debug("" + e.message)
        }
    }

}
