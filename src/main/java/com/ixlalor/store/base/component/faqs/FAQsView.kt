/*
 * Rebuilds on each setData; each question row reports its index in faqs. The listener is read at
 * tap time, so it may be set before or after setData.
 */
package com.ixlalor.store.base.component.faqs

import android.content.Context
import com.ixlalor.store.base.component.ComponentCard
import com.ixlalor.store.base.component.addText

/** The FAQ list: its title and one row per question. */
class FAQsView(context: Context) : ComponentCard(context) {
    private var listener: OnItemClickListener? = null

    fun setData(data: FAQsViewEntity) {
        removeAllViews()
        addText(data.mainTitle, 18f, true)
        data.faqs?.forEachIndexed { index, faq -> addText(faq.title) { listener?.onItemClick(index) } }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
