package com.ixlalor.mall.productdetail.impl.component.producttitlbar

/** What the title bar shows and whom it tells of taps. */
class ProductTitleBarEntity {
    private var title: String = ""
    private var titleBarAction: ProductTitleBarAction? = null

    fun getTitle(): String = title

    fun setTitle(title: String) {
        this.title = title
    }

    fun getTitleBarAction(): ProductTitleBarAction? = titleBarAction

    fun setTitleBarAction(action: ProductTitleBarAction) {
        titleBarAction = action
    }
}
