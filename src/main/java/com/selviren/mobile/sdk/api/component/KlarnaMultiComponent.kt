package com.selviren.mobile.sdk.api.component

import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MultiComponentEnabledProductsSetPayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent

/**
 * Send analytics event for the list of enabled products.
 *
 * @param loadableProducts List of products accepted by the MultiComponent.
 * @param component Reference to the [SdkComponent].
 */
internal fun sendEnabledProductsSetEvent(
    loadableProducts: Set<KlarnaProduct>,
    component: SdkComponent?
) {
    // A null component sends nothing. The payload carries the product set exactly as given.
    component?.let {
        it.sendAnalyticsEvent(
            it.createAnalyticsEvent(Analytics.Event.MULTI_COMPONENT_ENABLED_PRODUCTS_SET)
                .addPayload(MultiComponentEnabledProductsSetPayload(loadableProducts))
        )
    }
}
