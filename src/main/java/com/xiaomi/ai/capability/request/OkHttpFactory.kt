/*
 * Holds three lazily built OkHttp clients that share a network logging interceptor and differ only
 * in timeouts. Each client is built on first access and then reused, since Kotlin's lazy is
 * synchronized by default.
 */
package com.xiaomi.ai.capability.request

import com.xiaomi.ai.capability.request.interceptor.NetworkLoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object OkHttpFactory {

    /**
     * Connect, read and write timeouts are all 15 seconds.
     */
    val normalClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(NetworkLoggingInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    /**
     * All three timeouts are 30 seconds.
     */
    val fdsClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(NetworkLoggingInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    // 设计一个专门发送和接收大体积文件的 okHttpClient
    val largeFileTransferClient: OkHttpClient by lazy {
        // Connect stays at 30 seconds, but read and write allow 5 minutes for long transfers.
        OkHttpClient.Builder()
            .addInterceptor(NetworkLoggingInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(5, TimeUnit.MINUTES)
            .build()
    }

}
