/*
 * Runs the app's start-up setup as annotated framework tasks, with process, thread and ordering
 * hints on each annotation. The first task, marked for multiple processes, initializes MMKV
 * storage and the logger. The second registers the main and splash activity class names with
 * AppManager. A later task off the main thread sets up status-page adapters and a Coil image
 * loader. The generated delegate dispatches these by task id.
 */
package com.xiaomi.fitness.app

import android.app.Application
import coil.Coil
import coil.ImageLoader
import coil.util.DebugLogger
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.xiaomi.fitness.common.app.AppManager
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.component.AppComponent
import com.xiaomi.fitness.component.ComponentTask
import com.xiaomi.fitness.widget.state.StatusPage
import com.xiaomi.fitness.widget.state.adapter.NoNetworkAdapter
import com.xiaomi.fitness.widget.state.adapter.NothingAdapter
import u.a_2

@AppComponent(namespace = "AppBoot")
class AppBootComponent {

    @ComponentTask(multiProcess = true, name = "initLibs", notLaterThan = 1, onMainThread = true)
    fun initLibInAllProcess(app: Application) {
        // MMKV must be initialized before any MMKV instance is opened; only errors are logged.
        MMKV.initialize(app, MMKVLogLevel.LevelError)
        h6.a_2.i(app)
        Logger.init(app)
    }

    @ComponentTask(multiProcess = true, notLaterThan = 2)
    fun initAppManager(app: Application) {
        AppManager.instance.init(
            app,
            "com.mi.earphone.main.MainActivity",
            "com.xiaomi.fitness.login.SplashActivity"
        )
    }

    @ComponentTask(notLaterThan = 11, onMainThread = false)
    fun initAppInMain(app: Application) {
        // Registers the no-network and empty-content adapters under keys 5 and 4 in the default
        // adapter pool.
        StatusPage.setDefaultAdapterPool {
            register(5, NoNetworkAdapter())
            register(4, NothingAdapter())
        }
        a_2.j(app)
        a_2.p()
        a_2.q()
        // DebugLogger makes Coil log its requests; setImageLoader installs this loader as the
        // process-wide default.
        val imageLoader = ImageLoader.Builder(app)
            .logger(DebugLogger())
            .build()
        Coil.setImageLoader(imageLoader)
    }

}
