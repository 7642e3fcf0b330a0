/*
 * Plain mutable data for one GoodsShelfView product; every field defaults to an empty string, and
 * empty tags are left out when shown.
 */
package com.ixlalor.store.base.component.goodsshelf

/** One product of a goods shelf. */
class GoodsItem {
    var imageUrl: String = ""
    var name: String = ""
    var desc: String = ""
    var discountRateTag: String = ""
    var exclusiveGiftTag: String = ""
    var exclusiveDiscountTag: String = ""
    var nowPriceTag: String = ""
    var originPrice: String = ""
}
