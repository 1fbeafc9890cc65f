package com.xiaomi.fitness.component

import android.app.Application
import android.content.Context

/**
 * Application whose start-up is made of component tasks: a subclass hands its
 * [ComponentConfigProvider] to [AppCallbackMediator.init] in [initWhenAttachBaseContext], and the
 * declared tasks run in [onCreate].
 */
abstract class AbsComponentizedApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        initWhenAttachBaseContext(base)
    }

    protected open fun initWhenAttachBaseContext(base: Context) {
    }

    override fun onCreate() {
        super.onCreate()
        AppCallbackMediator.onCreate(this)
    }
}
