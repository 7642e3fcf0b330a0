package com.ixlalor.mall.productdetail.impl.component.producttitlbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixlalor.mall.productdetail.impl.R

/** The page's title bar: back icon, title, and the cart icon with the number of products in it. */
class ProductTitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val titleText: TextView
    private val badgeText: TextView
    private var entity: ProductTitleBarEntity? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.product_title_bar_layout, this, true)
        titleText = findViewById<TextView>(R.id.title_bar_title)!!
        badgeText = findViewById<TextView>(R.id.title_bar_cart_badge)!!
        findViewById<View>(R.id.title_bar_back)!!.setOnClickListener { entity?.getTitleBarAction()?.onLeftIconClick() }
        findViewById<View>(R.id.title_bar_cart)!!.setOnClickListener { entity?.getTitleBarAction()?.onRightIconClick() }
    }

    fun setData(entity: ProductTitleBarEntity) {
        this.entity = entity
        titleText.text = entity.getTitle()
    }

    /** Shows the count on the cart icon, none for an empty cart; a page no longer shown is left as it is. */
    fun setCartBadgeCount(count: Int, isAdded: Boolean) {
        if (!isAdded) return
        badgeText.visibility = if (count > 0) VISIBLE else GONE
        badgeText.text = count.toString()
    }
}
