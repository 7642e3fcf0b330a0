/*
 * Caches one product response per product code in EasyDataStore together with the time it was
 * written, and returns it only while it is at most five minutes old. cacheProduct writes both
 * entries, getCachedProduct reads both and compares the age, and removeCachedProduct deletes both.
 * All three build the same two keys from the code, so they must stay in step.
 */
package com.ixlalor.mall.productdetail.helper

import com.ixlalor.mall.productdetail.impl.api.response.ProductResponse
import com.ixlalor.store.datastore.EasyDataStore

object DataCacheHelper {

    /**
     * 通过商品code获取缓存的商品数据
     */
    fun getCachedProduct(productCode: String): ProductResponse? {
        val key = "store_detail_data_$productCode"
        val timeKey = "store_detail_data_time_$productCode"
        val product = EasyDataStore.getObject<ProductResponse>(
            key,
            ProductResponse::class.java
        )
        val savedTime = EasyDataStore.getLong(timeKey)
        val age = System.currentTimeMillis() - savedTime

        // 与5分钟有效期比较：过期的缓存不再返回
        val isExpire: Int = when {
            age < 1000 * 5 * 60 -> {
                -1
            }
            age == (1000 * 5 * 60).toLong() -> {
                0
            }
            else -> {
                1
            }
        }
        // Both -1 (younger than 300000 ms) and 0 (exactly 300000 ms) keep the product. For
        // example, an age of 300001 ms gives 1 and returns null.
        return if (isExpire > 0) null else product
    }

    // 清除缓存商品数据
    @Throws(InterruptedException::class)
    fun removeCachedProduct(productCode: String) {
        val key = "store_detail_data_$productCode"
        val timeKey = "store_detail_data_time_$productCode"
        EasyDataStore.remove<ProductResponse>(key)
        EasyDataStore.remove<Long>(timeKey)
    }

    /**
     * 缓存商品数据及缓存时间
     */
    fun cacheProduct(
        productCode: String,
        productResponse: ProductResponse,
    ) {
        val key = "store_detail_data_$productCode"
        val timeKey = "store_detail_data_time_$productCode"
        EasyDataStore.putObject(key, productResponse)
        EasyDataStore.putLong(timeKey, System.currentTimeMillis())
    }
}
