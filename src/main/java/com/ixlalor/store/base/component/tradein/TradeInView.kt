/*
 * Rebuilds the trade-in card from a TradeInViewEntity on each setData call, stacking images and
 * texts in a fixed order through the ComponentCard helpers.
 */
package com.ixlalor.store.base.component.tradein

import android.content.Context
import android.graphics.Color
import com.ixlalor.store.base.component.ComponentCard
import com.ixlalor.store.base.component.addImage
import com.ixlalor.store.base.component.addText

/** The trade-in card; a tap anywhere runs its action. */
class TradeInView(context: Context) : ComponentCard(context) {
    fun setData(data: TradeInViewEntity) {
        // Clears the previous data's views, so a second setData call does not stack a second copy.
        removeAllViews()
        addImage(data.bgUrl, 80f)
        val title = addText(data.mainTitle, 18f, true)
        // runCatching drops a colour string that Color.parseColor rejects, so the title keeps its
        // default colour.
        data.textColor?.let { runCatching { title.setTextColor(Color.parseColor(it)) } }
        addText(data.deviceName)
        addImage(data.newDeviceImg, 80f)
        addText(data.newDeviceDesc)
        addText(data.price, 16f, true)
        if (!data.skuBonusText.isNullOrEmpty()) addText("${data.skuBonusText} ${data.currency.orEmpty()}${data.skuBonus.orEmpty()}", 12f)
        setOnClickListener { data.onClick() }
    }
}
