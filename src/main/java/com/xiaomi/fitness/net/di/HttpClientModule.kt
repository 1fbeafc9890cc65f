/*
 * Builds the app's HTTP stack for injection: a Gson instance, one OkHttpClient.Builder set up from
 * HttpConfig, a client built from that builder, and a Retrofit bound to config.host that parses
 * bodies with the same Gson. The builder and Retrofit are singletons, but the client provider is
 * unscoped, so each injection of OkHttpClient calls build() again on the shared builder.
 */
package com.xiaomi.fitness.net.di

import com.google.gson.Gson
import com.xiaomi.fitness.net.HttpConfig
import com.xiaomi.fitness.net.interceptor.HttpHandlerInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class HttpClientModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * One shared builder: the config's timeout and interceptors, then the graph's interceptors,
     * then the result handler last.
     */
    @Provides
    @Singleton
    fun provideOkHttpClientBuilder(
        config: HttpConfig,
        handlerInterceptor: HttpHandlerInterceptor,
        interceptors: Set<@JvmSuppressWildcards Interceptor>
    ): OkHttpClient.Builder {
        // config.timeout is read as milliseconds and applies alike to connect, read and write, so
        // a timeout of 15000 gives 15 seconds for each phase.
        val builder = OkHttpClient.Builder()
            .connectTimeout(config.timeout, TimeUnit.MILLISECONDS)
            .readTimeout(config.timeout, TimeUnit.MILLISECONDS)
            .writeTimeout(config.timeout, TimeUnit.MILLISECONDS)
        config.interceptors.forEach { builder.addInterceptor(it) }
        interceptors.forEach { builder.addInterceptor(it) }
        // Added last, so in OkHttp's application chain it sees each request after every other
        // interceptor has changed it, and each response before they do.
        builder.addInterceptor(handlerInterceptor)
        return builder
    }

    @Provides
    fun provideOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, config: HttpConfig, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(config.host)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
}
