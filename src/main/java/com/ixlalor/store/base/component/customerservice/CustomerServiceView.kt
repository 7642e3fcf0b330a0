/*
 * Rebuilds the card on each setData; the avatar row always shows, with a placeholder colour when
 * there is no URL, while the description and button appear only when their text is non-empty.
 */
package com.ixlalor.store.base.component.customerservice

import android.content.Context
import com.ixlalor.store.base.component.ComponentCard
import com.ixlalor.store.base.component.addImage
import com.ixlalor.store.base.component.addText

/** The customer-service card: agent avatar and name, the scene's text and its button. */
class CustomerServiceView(context: Context) : ComponentCard(context) {
    fun setData(data: CustomerServiceEntity) {
        removeAllViews()
        addImage(data.avatarUrl, 40f)
        addText(data.name, 16f, true)
        if (!data.sceneDesc.isNullOrEmpty()) addText(data.sceneDesc)
        if (!data.buttonText.isNullOrEmpty()) addText(data.buttonText, 14f, true) { data.onClick() }
    }
}
