/*
 * Carries the values used to configure a Klarna placement. Every field has a default, so an empty
 * instance uses production, the NA region and the light theme, and only theme is read-only.
 */
package com.ixlalor.mall.productdetail.impl.component.productPriceComponent

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaTheme

data class KlarnaEntity(
    var clientId: String = "",
    var placementKey: String = "",
    var local: String = "",
    var purchaseAmount: Long = 0,
    var environment: KlarnaEnvironment = KlarnaEnvironment.PRODUCTION,
    var region: KlarnaRegion = KlarnaRegion.NA,
    val theme: KlarnaTheme = KlarnaTheme.LIGHT,
)
