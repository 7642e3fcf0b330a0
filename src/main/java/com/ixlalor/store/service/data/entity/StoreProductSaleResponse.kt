/*
 * Holds one product sale entry parsed by Gson through the SerializedName keys and passed between
 * Android components as a Parcelable. Parcelize generates the parceling code for every constructor
 * property.
 */
package com.ixlalor.store.service.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * Two properties are renamed from their JSON keys: exclusiveDiscountTag maps to appExclusiveTag
 * and exclusiveGiftTag to giftTag. productMediaType is the only non-null type, yet Gson can leave
 * it null when the key is absent.
 */
@Parcelize
class StoreProductSaleResponse(
  @SerializedName("action")
  var action: ActionResponse?,
  @SerializedName("productCode")
  var productCode: String?,
  @SerializedName("productName")
  var productName: String?,
  @SerializedName("productMediaType")
  var productMediaType: String,
  @SerializedName("productMediaUrl")
  var productMediaUrl: String?,
  @SerializedName("videoCoverImageUrl")
  var videoCoverImageUrl: String?,
  @SerializedName("productDetailUrl")
  var productDetailUrl: String?,
  @SerializedName("discountRateTag")
  var discountRateTag: String?,
  @SerializedName("originPrice")
  var originPrice: String?,
  @SerializedName("salePrice")
  var salePrice: String?,
  @SerializedName("nowPrice")
  var nowPrice: String?,
  @SerializedName("nowPriceTag")
  var nowPriceTag: String?,
  @SerializedName("colorStyleImgs")
  var colorStyleImgs: List<ModuleProductColorStyleResponse>?,
  @SerializedName("desc")
  var desc: String?,
  @SerializedName("exclusiveDiscountTag")
  var appExclusiveTag: String?,
  @SerializedName("exclusiveGiftTag")
  var giftTag: String?,
  @SerializedName("tagText")
  var tagText: String?,
  @SerializedName("tagColor")
  var tagColor: String?,
  @SerializedName("tagMedia")
  var tagMedia: MediaEntity?
) :
  Parcelable
