package com.xiaomi.fitness.app

import com.xiaomi.fitness.common.app.AppManager
import com.xiaomi.fitness.net.HttpConfig
import okhttp3.Interceptor

/**
 * Supplies the HTTP config and the app manager, and adds both interceptors to the interceptor
 * bindings.
 */
@f8.h_2
@h8.e_2(v8.a_2::class)
abstract class AppModule {

    companion object {

        @f8.i_2
        @oa.f_2
        fun provideHttpConfig(): HttpConfig {
            val config = HttpConfig()
            // The host ends in a slash so relative paths can be appended to it.
            config.host = "https://api.host.example/"
            config.httpResultHandler = HttpResultHandlerImpl()
            return config
        }

        @f8.i_2
        @oa.f_2
        fun provideAppManager(): AppManager {
            return AppManager.getInstance()
        }

    }

    /**
     * Each bind adds one interceptor to the set, not replacing the other.
     */
    @f8.a_2
    @l9.e_2
    abstract fun bindUAInterceptor(uaInterceptor: UAInterceptor): Interceptor

    @f8.a_2
    @l9.e_2
    abstract fun bindCloudInterceptor(cloudInterceptor: CloudInterceptor): Interceptor

}
