package com.ixlalor.mall.productdetail.impl.component.producttitlbar

/** Taps on the title bar's icons: back on the left, the cart on the right. */
interface ProductTitleBarAction {
    fun onLeftIconClick()

    fun onRightIconClick()
}
