/*
 * Hilt application class that wires up app-wide startup and foreground tracking. When the base
 * context is attached, it builds the component configuration provider by reflection and hands it
 * to AppCallbackMediator. In onCreate it starts the crash reporter and, only in the main process,
 * installs a global RxJava error handler. It also counts started activities to detect a return
 * from background, which then refreshes the earphone status through IUsbConnect.
 */
package com.mi.earphone

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.usb.IUsbConnect
import com.xiaomi.fitness.common.extensions.isMainProcess
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.component.AppCallbackMediator
import com.xiaomi.fitness.component.ComponentConfigProvider
import com.xiaomi.fitness.initialization.Initializer
import app.crash.CrashReporter
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException

@HiltAndroidApp
open class FitnessApp : Hilt_FitnessApp() {

    /**
     * Number of activities started but not yet stopped; zero means no activity is visible.
     */
    private var mActivityCount = 0

    /**
     * Set when the count first drops to zero and never reset, so the foreground refresh cannot run
     * on the first start after a cold launch.
     */
    private var mHasReturnedBackGround = false

    private fun setRxErrorHandler() {
        RxJavaPlugins.setErrorHandler {
            // RxJava wraps errors that have no subscriber in UndeliverableException; the real
            // cause is unwrapped, and the wrapper is kept when the cause is null.
            val throwable = if (it is UndeliverableException) {
                it.cause ?: it
            } else {
                it
            }
            // network errors and interruptions are ignored
            if (throwable is IOException ||
                throwable is SocketException
            ) {
                return@setErrorHandler
            }
            if (throwable is InterruptedException) {
                return@setErrorHandler
            }
            // Only these three types go to the crash reporter; any other throwable falls through
            // and is dropped.
            if (throwable is NullPointerException ||
                throwable is IllegalArgumentException ||
                throwable is IllegalStateException
            ) {
                CrashReporter.getInstance().uncaughtException(java.lang.Thread.currentThread(), throwable)
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    /**
     * Calls the first constructor returned by reflection with no arguments, so that constructor
     * must take none. Any failure, such as a wrong type or an arguments mismatch, is printed and
     * swallowed, and AppCallbackMediator is then left uninitialised.
     */
    override fun initWhenAttachBaseContext(base: Context) {
        try {
            val startTime = System.currentTimeMillis()
            val initialzerTrigger: ComponentConfigProvider =
                Initializer::class.java.constructors[0].newInstance() as ComponentConfigProvider
            val endTime = System.currentTimeMillis()
            AppCallbackMediator.init(initialzerTrigger)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()



        CrashReporter.getInstance().init(this)
        // Other processes keep RxJava's default error handling.
        if (isMainProcess()) {
            setRxErrorHandler()
        }

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                // Example: after backgrounding, the count is 0 and the flag is true, so the next
                // start makes it 1 and triggers the earphone status refresh.
                mActivityCount++
                if (mActivityCount == 1 && mHasReturnedBackGround) {
                    Logger.i("HeadsetApp", "app return to front desk")
                    IUsbConnect.getInstance().updateEarphoneStatus()
                }
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                // When moving from activity A to B, B starts (count 2) before A stops (count 1),
                // so in-app navigation never reaches zero.
                mActivityCount--
                if (mActivityCount == 0) {
                    mHasReturnedBackGround = true
                    Logger.i("HeadsetApp", "app return to background")
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

}
