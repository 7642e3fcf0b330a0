/*
 * Rebuilds on each setData with a title row and one row per question, each reporting its index in
 * faqs to the listener read at tap time; with null faqs only the title shows.
 */
package com.ixlalor.store.base.component.newfaq

import android.content.Context
import com.ixlalor.store.base.component.ComponentCard
import com.ixlalor.store.base.component.addText
import com.ixlalor.store.base.component.faqs.OnItemClickListener

/** The FAQ module: its title and one row per question. */
class NewFAQsView(context: Context) : ComponentCard(context) {
    private var listener: OnItemClickListener? = null

    fun setData(data: NewFAQsViewEntity) {
        removeAllViews()
        addText(data.mainTitle, 18f, true)
        data.faqs?.forEachIndexed { index, faq -> addText(faq.title) { listener?.onItemClick(index) } }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
