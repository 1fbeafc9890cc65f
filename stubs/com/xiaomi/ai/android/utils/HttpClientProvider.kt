// Stand-in for the speech SDK's shared OkHttp client: builders share one connection pool and dispatcher.
package com.xiaomi.ai.android.utils

import okhttp3.OkHttpClient

class HttpClientProvider private constructor() {
    private val client = OkHttpClient()

    fun newClientBuilder(): OkHttpClient.Builder = client.newBuilder()

    companion object {
        private val instance = HttpClientProvider()

        @JvmStatic
        fun getInstance(): HttpClientProvider = instance
    }
}
