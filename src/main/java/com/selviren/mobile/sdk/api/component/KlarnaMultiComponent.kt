@file:JvmName("KlarnaMultiComponentKt")

package com.selviren.mobile.sdk.api.component

import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MultiComponentEnabledProductsSetPayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.a
import com.selviren.mobile.sdk.core.di.d

/**
 * Send analytics event for the list of enabled products.
 *
 * @param loadableProducts List of products accepted by the MultiComponent.
 * @param component Reference to the [SdkComponent].
 */
internal fun a(
    loadableProducts: Set<KlarnaProduct>,
    component: SdkComponent?
) {
    // A null component sends nothing. The payload carries the product set exactly as given.
    component?.let {
        it.d(
            it.a(Analytics.Event.MULTI_COMPONENT_ENABLED_PRODUCTS_SET)
                .f(MultiComponentEnabledProductsSetPayload(loadableProducts))
        )
    }
}
