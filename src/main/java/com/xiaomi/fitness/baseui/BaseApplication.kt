/*
 * Application base that prepares utilities and multidex when the base context is attached, and
 * logs the system's memory pressure callbacks.
 */
package com.xiaomi.fitness.baseui

import android.content.Context
import androidx.multidex.MultiDex
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.AppUtil
import com.xiaomi.fitness.component.AbsComponentizedApplication

open  class BaseApplication : AbsComponentizedApplication() {
    companion object {
        const val TAG  = "HealthApplication"
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * AppUtil is set up before the base context is attached. MultiDex.install runs after super,
     * because it needs the attached context to load the extra dex files.
     */
    public override fun attachBaseContext(base: Context) {
        AppUtil.init(this)
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Only the level is logged, so nothing is freed here.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Logger.i(TAG, "onTrimMemory level:$level")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Logger.i(TAG, "onLowMemory")
    }
}
