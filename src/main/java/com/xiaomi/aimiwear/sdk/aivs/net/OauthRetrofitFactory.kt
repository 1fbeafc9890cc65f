/*
 * Builds one shared Retrofit client for the account host and caches the service proxies it
 * creates, keyed by interface name. The base URL is chosen once, on first access to retrofit, from
 * the account config's staging flag, and later config changes do not move it. provideService is
 * synchronized, so callers on different threads that ask for the same interface get the same
 * proxy.
 */
package com.xiaomi.aimiwear.sdk.aivs.net

import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap
import retrofit2.Retrofit

object OauthRetrofitFactory {
    private val okhttpSingleton: OkHttpClient by lazy {
        val okHttpBuilder = OkHttpClient.Builder()
        okHttpBuilder.build()
    }

    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okhttpSingleton)
            .build()
    }

    private val container by lazy {
        ConcurrentHashMap<String, Any>()
    }

    /**
     * A null accountConfig and a false flag both select the non-preview host.
     */
    private fun baseUrl() = (if (ConfigCache.accountConfig?.isStating == true) {
        "https://account.preview.example"
    } else {
        "https://account.example"
    })

    @Synchronized
    fun <T : Any> provideService(clazz: Class<T>): T {
        val key = clazz.name
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "OauthRetrofitFactory", "$container haskKey $key")
        }
        if (container.containsKey(key)) {
            val cached = container[key]
            if (cached != null) {
                return cached as T
            }
        }
        // The key is the fully qualified class name, so two interfaces with the same simple name
        // in different packages get separate proxies.
        val service = retrofit.create(clazz)
        container[key] = service
        return service
    }
}
