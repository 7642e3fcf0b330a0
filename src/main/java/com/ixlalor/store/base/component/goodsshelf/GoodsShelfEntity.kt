package com.ixlalor.store.base.component.goodsshelf

import com.ixlalor.store.base.component.header.HeaderEntity

/** A goods shelf: its header, its products and what their taps do. */
class GoodsShelfEntity {
    var header: HeaderEntity? = null
    var goodsItems: List<GoodsItem> = emptyList()
    var action: GoodsShelfAction? = null
}

interface GoodsShelfAction {
    fun onBind(position: Int, data: GoodsItem)

    fun goodsItemClick(position: Int, data: GoodsItem)

    fun headerMoreClick(data: HeaderEntity?)
}
