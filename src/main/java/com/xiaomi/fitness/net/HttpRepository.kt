/*
 * Supplies Retrofit service instances for API interface classes. getService asks ApiHolder for the
 * instance, passing createApi as the factory. createApi derives a Retrofit from the injected one,
 * set to the base URL ApiHolder gives for that class. If the interface carries @Timeout, it also
 * gets a copy of the injected OkHttpClient with those timeouts. The injected fields must be set
 * before getService is called.
 */
package com.xiaomi.fitness.net

import javax.inject.Inject
import javax.inject.Singleton
import com.xiaomi.fitness.common.repository.Repository
import com.xiaomi.fitness.net.url.ApiHolder
import com.xiaomi.fitness.net.url.Timeout
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Singleton
class HttpRepository @Inject constructor(): Repository {
    @Inject
    lateinit var mOkHttpClient: OkHttpClient

    @Inject
    lateinit var mApiHolder: ApiHolder

    @Inject
    lateinit var mRetrofit: Retrofit

    /**
     * The cast to T is unchecked; getService calls this with the class whose type T is.
     */
    private fun <T> createApi(clazz: Class<*>): T {
        val baseUrl = mApiHolder.getBaseUrl(clazz)
        val retrofitBuilder = mRetrofit.newBuilder()
        rebuildClient(retrofitBuilder, clazz, baseUrl)
        return retrofitBuilder
            .baseUrl(baseUrl)
            .build()
            .create(clazz) as T
    }

    private fun rebuildClient(builder: Retrofit.Builder, clazz: Class<*>, baseUrl: String) {
        // Without @Timeout, the builder keeps the client already set on mRetrofit.
        val okHttpClientBuilder = if (clazz.isAnnotationPresent(Timeout::class.java)) {
            val timeout = clazz.getAnnotation(Timeout::class.java)
            rebuildOkHttpClient(timeout)
        } else {
            null
        }
        okHttpClientBuilder?.run {
            builder.client(build())
        }
    }

    private fun rebuildOkHttpClient(timeout: Timeout): OkHttpClient.Builder {
        // Only positive values are applied; for example connect = 10, read = 0 and write = 0 in
        // seconds change just the connect timeout to 10 s and keep the others.
        val builder = mOkHttpClient.newBuilder()
        if (timeout.connect > 0) {
            builder.connectTimeout(timeout.connect, timeout.timeUnit)
        }
        if (timeout.read > 0) {
            builder.readTimeout(timeout.read, timeout.timeUnit)
        }
        if (timeout.write > 0) {
            builder.writeTimeout(timeout.write, timeout.timeUnit)
        }
        return builder
    }

    override fun <T> getService(serviceClass: Class<T>): T {
        return mApiHolder.getService(serviceClass) {
            createApi(serviceClass)
        }
    }
}
