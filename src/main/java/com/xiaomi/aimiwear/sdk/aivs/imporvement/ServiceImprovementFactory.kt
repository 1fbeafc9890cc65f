/*
 * Builds one shared Retrofit client for the improvement endpoints and hands out cached service
 * proxies from it. The OkHttp client adds the header interceptor to every request, and Retrofit
 * combines it with scalar and Gson converters and the host from baseUrl. Everything is lazy, so
 * the host is resolved on the first provideService call and stays fixed afterwards.
 */
package com.xiaomi.aimiwear.sdk.aivs.imporvement

import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.net.interceptor.MiWearHeaderInterceptorPrivate
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap

internal object ServiceImprovementFactory {
    private val retrofitBuilder by lazy {
        Retrofit.Builder()
    }

    val okhttpSingleton by lazy {
        OkHttpClient.Builder()
            .addInterceptor(MiWearHeaderInterceptorPrivate())
            .build()
    }

    /**
     * Scalars is registered before Gson, so String and primitive bodies are handled by it and
     * other types fall through to Gson.
     */
    val retrofit: Retrofit by lazy {
        retrofitBuilder.baseUrl(baseUrl())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okhttpSingleton)
            .build()
    }

    private val container by lazy {
        ConcurrentHashMap<String, Any>()
    }

    /**
     * Returns the cached service instance for [clazz], creating and caching it on first use.
     */
    @Synchronized
    fun <T : Any> provideService(clazz: Class<T>) : T {
        val key = clazz.name
        aiLogi("$container haskKey $key")
        // Synchronized makes this check and the create below one step, so concurrent callers get
        // the same proxy for a class.
        if (container.containsKey(key)) {
            val service = container[key]
            if (service != null) {
                return service as T
            }
        }
        val service = retrofit.create(clazz)
        container[key] = service
        return service
    }


    /**
     * An empty property is ignored, and codes outside 0 to 3 fall back to the same host as 2.
     */
    private fun baseUrl(): String {
        // The setting ai.capability.base_url (a stand-in server on this machine) overrides the host.
        System.getProperty("ai.capability.base_url")?.takeIf { it.isNotEmpty() }?.let { return it }

//            0: "release",
//            1: "preview",
//            2: "staging",
//            3: "preview4Test"
        return when (ConfigCache.envDomain()) {
            0 -> {
                "https://nlp.example"
            }
            1 -> {
                "https://nlp-preview.example"
            }
            2 -> {
                "https://nlp-staging.example"
            }
            3 -> {
                "https://preview4test.nlp.example"
            }
            else ->
                "https://nlp-staging.example"
        }
    }
}
