/*
 * Checks four small helpers of the product detail module under Robolectric, each test independent
 * of the others: the in-memory product cache keyed by product code, the AES encryption output and
 * its fallback on a bad key, looking up a store's currency by its store view code, and the
 * tracking event sent when a notice ribbon is clicked.
 */
package com.ixlalor.mall.productdetail.helper

import com.ixlalor.mall.productdetail.enum_.CurrencyAndCurrencySymbol
import com.ixlalor.mall.productdetail.impl.AesHelper
import com.ixlalor.mall.productdetail.impl.adapter.ProductDetailAdapter
import com.ixlalor.mall.productdetail.impl.api.response.ProductPageResponse
import com.ixlalor.mall.productdetail.impl.api.response.ProductResponse
import com.ixlalor.mall.productdetail.utils.RibbonUtil
import com.oplus.nearx.track.TrackApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductDetailHelpersTest {

    @Test
    fun aCachedProductIsKeptUntilRemoved() {
        // Caching, reading and removing all use the same product code as the key, and after
        // removal the lookup returns null rather than the old entry.
        DataCacheHelper.cacheProduct("5011102611", ProductResponse(ProductPageResponse("Phone 12")))
        assertEquals("Phone 12", DataCacheHelper.getCachedProduct("5011102611")?.getProductPageResponse()?.getPageTitle())
        DataCacheHelper.removeCachedProduct("5011102611")
        assertNull(DataCacheHelper.getCachedProduct("5011102611"))
    }

    @Test
    fun encryptionIsAesCbcInBase64AndABadKeyGivesTheClearText() {
        // A fixed input must give this exact Base64 string, so any change to the key, the mode or
        // the padding inside AesHelper breaks this assert.
        assertEquals("WCzcDoyg0a2U1elbzuPx3jBtvf9E7YdKB1ZG0zzeZ5I=", AesHelper.encrypt("ABCD-EFGH-IJKL-MNOP"))
        // With a key too short to be an AES key, encryptWithKey returns its input unchanged
        // instead of throwing.
        assertEquals("hello", AesHelper.encryptWithKey("hello", "short", "wb7FYcfYj0vfnoce"))
    }

    @Test
    fun theCurrencyOfAStoreIsFoundByItsCode() {
        // single() fails if no entry or more than one entry has this store view code, so the codes
        // must stay unique across the enum.
        val usEs = CurrencyAndCurrencySymbol.values().single { it.storeViewCode == "us_es" }
        assertEquals("USD" to "$", usEs.currency to usEs.currencySymbol)
    }

    @Test
    fun aNoticeClickIsReportedWithThePageTitle() {
        // The adapter supplies the page title, which appears in current_screen after a fixed
        // prefix and a plus sign.
        RibbonUtil.reportNoticeClick("Free shipping", ProductDetailAdapter(ProductResponse(ProductPageResponse("Phone 12"))))
        // TrackApi keeps the events it has recorded, so the last one is the event produced by this
        // click.
        val event = TrackApi.recordedEvents().last()
        assertEquals("Notice_click", event.id)
        assertEquals("Product Details Page+Phone 12", event.values["current_screen"])
        assertEquals("Free shipping", event.values["title"])
    }
}
