/*
 * Holds one Retrofit client for the store API and hands out its service proxies; init must run
 * before the first getApiService call, because that call builds the client.
 */
package com.heytap.store.platform.network

import io.core.environment.AppEnvDelegate
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Makes the Retrofit services of the store API. The base URL comes from the environment the
 * Application hands to [init]; services are cached per interface.
 */
object RetrofitManager {

    private var environment: AppEnvDelegate? = null

    /**
     * Built on first use, so the base URL is read at that moment, and calling init again
     * afterwards changes nothing.
     */
    private val retrofit: Retrofit by lazy {
        val env = checkNotNull(environment) { "RetrofitManager.init was not called" }
        Retrofit.Builder()
            .baseUrl(env.getBaseUrl())
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    private val services = HashMap<Class<*>, Any>()

    fun init(env: AppEnvDelegate) {
        environment = env
    }

    /**
     * Synchronized so that two threads asking for the same interface get one cached proxy; the
     * cast is unchecked, but create returns the type that was asked for.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> getApiService(clazz: Class<T>): T =
        services.getOrPut(clazz) { retrofit.create(clazz) as Any } as T
}
