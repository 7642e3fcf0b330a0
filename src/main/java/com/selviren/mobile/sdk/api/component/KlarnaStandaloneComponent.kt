/*
 * Defines the standalone component's settings as getter and setter pairs re-declared from
 * KlarnaComponent, so implementers expose region, environment, theme, event handler, logging
 * level, return URL and resource endpoint, with products exposed read-only.
 */
package com.selviren.mobile.sdk.api.component

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme

/**
 * MSDK Standalone Component.
 *
 */
interface KlarnaStandaloneComponent : KlarnaComponent {

    /**
     * Each setter and getter pair shares its nullability: region, environment, event handler and
     * return URL are nullable, while theme, logging level and resource endpoint are non-null.
     */
    override fun setRegion(region: KlarnaRegion?)
    override fun getRegion(): KlarnaRegion?

    override fun setEnvironment(environment: KlarnaEnvironment?)
    override fun getEnvironment(): KlarnaEnvironment?

    override fun setTheme(theme: KlarnaTheme)
    override fun getTheme(): KlarnaTheme

    override fun setEventHandler(eventListener: KlarnaEventHandler?)
    override fun getEventHandler(): KlarnaEventHandler?

    override fun setLoggingLevel(loggingLevel: KlarnaLoggingLevel)
    override fun getLoggingLevel(): KlarnaLoggingLevel

    override fun setReturnURL(returnURL: String?)
    override fun getReturnURL(): String?

    override fun setResourceEndpoint(resourceEndpoint: KlarnaResourceEndpoint)
    override fun getResourceEndpoint(): KlarnaResourceEndpoint

    /**
     * The product set has no matching setter in this interface.
     */
    override fun getProducts(): Set<KlarnaProduct>
}
