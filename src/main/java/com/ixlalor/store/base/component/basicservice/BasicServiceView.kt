/*
 * Rebuilds the whole card each time data is set, clearing old children first. The search box is
 * one EditText kept across rebuilds, so typed text survives a new data value and getInputText
 * reads it when the search tap fires.
 */
package com.ixlalor.store.base.component.basicservice

import android.content.Context
import android.widget.EditText
import com.ixlalor.store.base.component.ComponentCard
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.addText
import com.ixlalor.store.base.component.faqs.OnItemClickListener

/** The basic services: title, a search box when enabled, then each service with its description. */
class BasicServiceView(context: Context) : ComponentCard(context) {
    var onItemClickListener: OnItemClickListener? = null
    var onSearchListener: OnSearchListener? = null
    /**
     * Re-added on each rebuild; removeAllViews detaches it first, since a view with a parent
     * cannot be added again.
     */
    private val input = EditText(context).apply { setSingleLine() }

    var data: BasicServiceEntity? = null
        set(value) {
            field = value
            removeAllViews()
            addText(value?.title, 18f, true)
            if (value?.searchEnabled == true) {
                addView(input)
                addText(context.getString(R.string.component_search), 14f, true) { onSearchListener?.onSearchListener() }
            }
            // The title and description rows of an item report the same index, its position in
            // items.
            value?.items?.forEachIndexed { index, item ->
                addText(item.title, 16f, true) { onItemClickListener?.onItemClick(index) }
                addText(item.description, 12f) { onItemClickListener?.onItemClick(index) }
            }
        }

    fun getInputText(): String = input.text.toString()
}
