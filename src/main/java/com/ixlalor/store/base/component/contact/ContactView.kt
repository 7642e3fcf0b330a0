/*
 * Rebuilds the card whenever data is set: the title, then for each contact an optional icon, a
 * name and an info row, all three reporting the contact's index to onItemClickListener.
 */
package com.ixlalor.store.base.component.contact

import android.content.Context
import com.ixlalor.store.base.component.ComponentCard
import com.ixlalor.store.base.component.addImage
import com.ixlalor.store.base.component.addText
import com.ixlalor.store.base.component.faqs.OnItemClickListener

/** The contact module: its title, then each contact's icon, name and info. */
class ContactView(context: Context) : ComponentCard(context) {
    var onItemClickListener: OnItemClickListener? = null

    var data: ContactViewEntity? = null
        set(value) {
            field = value
            removeAllViews()
            addText(value?.mainTitle, 18f, true)
            value?.contacts?.forEachIndexed { index, contact ->
                val click = { onItemClickListener?.onItemClick(index); Unit }
                if (!contact.iconUrl.isNullOrEmpty()) addImage(contact.iconUrl, 24f, click)
                addText(contact.title, 16f, true, click)
                addText(contact.info, 12f, false, click)
            }
        }
}
