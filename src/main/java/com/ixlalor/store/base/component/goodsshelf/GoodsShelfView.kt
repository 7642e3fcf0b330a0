/*
 * Rebuilds the shelf on each setData; the image, name and price rows of a product share one tap
 * that reports its index and item, while the tag row takes no taps.
 */
package com.ixlalor.store.base.component.goodsshelf

import android.content.Context
import com.ixlalor.store.base.component.ComponentCard
import com.ixlalor.store.base.component.addImage
import com.ixlalor.store.base.component.addText

/** The goods shelf: a header with its "more" link, then each product with its tags and price. */
class GoodsShelfView(context: Context) : ComponentCard(context) {
    fun setData(data: GoodsShelfEntity) {
        removeAllViews()
        addText(data.header?.title, 18f, true)
        addText(data.header?.moreText, 14f) { data.action?.headerMoreClick(data.header) }
        data.goodsItems.forEachIndexed { index, item ->
            val click = { data.action?.goodsItemClick(index, item); Unit }
            addImage(item.imageUrl, 100f, click)
            addText(item.name, 16f, true, click)
            // Non-empty tags only, joined with a middle dot: "10% off", "", "Gift" gives "10% off
            // · Gift"; with all empty the row is blank but still present.
            addText(listOf(item.discountRateTag, item.exclusiveGiftTag, item.exclusiveDiscountTag).filter { it.isNotEmpty() }.joinToString(" · "), 12f)
            addText(item.nowPriceTag, 14f, true, click)
            // Called once for each product, after its rows are added.
            data.action?.onBind(index, item)
        }
    }
}
