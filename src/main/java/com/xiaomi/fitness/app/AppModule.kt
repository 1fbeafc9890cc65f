/*
 * Hilt module for the singleton component. It supplies one shared HttpConfig pointed at the API
 * host, with HttpResultHandlerImpl handling results, and exposes the existing AppManager singleton
 * for injection. It also contributes UAInterceptor and CloudInterceptor to the multibound set of
 * OkHttp interceptors.
 */
package com.xiaomi.fitness.app

import com.xiaomi.fitness.common.app.AppManager
import com.xiaomi.fitness.net.HttpConfig
import okhttp3.Interceptor

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
abstract class AppModule {

    companion object {

        @dagger.Provides
        @javax.inject.Singleton
        fun provideHttpConfig(): HttpConfig {
            val config = HttpConfig()
            config.host = "https://api.host.example/"
            config.httpResultHandler = HttpResultHandlerImpl()
            return config
        }

        @dagger.Provides
        @javax.inject.Singleton
        fun provideAppManager(): AppManager {
            return AppManager.instance
        }

    }

    /**
     * IntoSet adds each binding to an injectable Set<Interceptor> rather than binding Interceptor
     * itself.
     */
    @dagger.Binds
    @dagger.multibindings.IntoSet
    abstract fun bindUAInterceptor(uaInterceptor: UAInterceptor): Interceptor

    @dagger.Binds
    @dagger.multibindings.IntoSet
    abstract fun bindCloudInterceptor(cloudInterceptor: CloudInterceptor): Interceptor

}
