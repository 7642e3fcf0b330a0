/*
 * Declares the configuration contract of a single component by re-declaring each KlarnaComponent
 * setter and getter pair for region, environment, theme, event handler, logging level, return URL
 * and resource endpoint, plus a read-only product set.
 */
package com.selviren.mobile.sdk.api.component

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme

interface KlarnaSingleComponent : KlarnaComponent {
    /**
     * Region, environment, event handler and return URL accept null; theme, logging level and
     * resource endpoint do not.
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
     * Products can only be read here; no setter is declared.
     */
    override fun getProducts(): Set<KlarnaProduct>
}
