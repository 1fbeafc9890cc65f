/*
 * Process-wide singleton that exposes the activity list held by ActivityStack and offers
 * finishing, lookup and exit over it. init must run first. It stores the application and the main
 * and launcher class names, registers a permission-guarded receiver that feeds lifecycle key/stage
 * pairs to listeners, installs ActivityLifecycle and calls ActivityStack.init. ActivityLifecycle
 * writes currentActivity on resume and stop.
 */
package com.xiaomi.fitness.common.app

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Process

import com.xiaomi.fitness.common.log.Logger

import kotlin.LazyThreadSafetyMode
import kotlin.system.exitProcess

import javax.inject.Singleton

/**
 * AppManager：管理Activity栈
 */

@Singleton
class AppManager private constructor() {
    var currentActivity: Activity? = null

    lateinit var mainActivity: String

    lateinit var launcherActivity: String

    /**
     * Registered in init. Listeners added through registerLifecycleListener are held by this
     * receiver.
     */
    private val mLifecycleReceiver = LifecycleReceiver()

    private lateinit var app: Application

    /**
     * 杀死除了指定类名以外的Activity
     */
    fun killAll(vararg excludeActivityClasses: Class<*>) {
        // Excluded classes match by exact runtime class, so subclasses of an excluded class are
        // still finished. Each activity is removed through the iterator from the list returned by
        // getActivityList before finish is called.
        val excludeList = excludeActivityClasses.toList()
        getActivityList().apply {
            val iterator = iterator()
            // 过滤掉需要被清除的activity
            while (iterator.hasNext()) {
                val activity =
                    iterator.next() // 需要注意的是，调用Iterator的next()方法之前必须要调用hasNext()方法进行检测。若不调用，且下一条记录无效，直接调用next()方法会抛出NoSuchElementException异常。
                if (excludeList.contains(activity::class.java)) continue // not kill
                iterator.remove()
                activity.finish()
            }
        }
    }

    /**
     * 杀死除了指定类名以外的Activity
     * @param excludeActivityName Activity的全类名
     */
    fun killAll(vararg excludeActivityName: String) {
        val excludeList = excludeActivityName.toList()
        getActivityList().apply {
            val iterator = iterator()
            // 过滤掉需要被清除的activity
            while (iterator.hasNext()) {
                val activity =
                    iterator.next() // 需要注意的是，调用Iterator的next()方法之前必须要调用hasNext()方法进行检测。若不调用，且下一条记录无效，直接调用next()方法会抛出NoSuchElementException异常。
                // Matches the fully qualified Class.name, so a simple name such as 'MainActivity'
                // excludes nothing.
                if (excludeList.contains(activity::class.java.name)) continue // not kill
                iterator.remove()
                activity.finish()
            }
        }
    }

    private fun logi(string: String) {
        Logger.i(TAG, string)
    }

    fun getActivityList(): MutableList<Activity> {
        return ActivityStack.getActivities()
    }

    fun init(application: Application, mainActivity: String, launcherActivity: String) {
        app = application
        this.mainActivity = mainActivity
        this.launcherActivity = launcherActivity
        app.registerLifecycleReceiver(mLifecycleReceiver)
        app.registerActivityLifecycleCallbacks(ActivityLifecycle())
        ActivityStack.init()
    }

    /**
     * Foreground here means the stage ActivityStack reports for the top activity is exactly
     * 'onResume'. This is separate from ActivityLifecycle's resume counter.
     */
    fun isAppForeground() = ActivityStack.getLifecycle(getTopActivity()) == "onResume"


    /**
     * 判断类是否处于存活状态
     * @param activityClass Activity的类
     */
    fun activityClassIsLive(activityClass: Class<*>): Boolean {
        return findActivity(activityClass) != null
    }

    /**
     * 判断类名是否处于存活状态
     * @param activity 实例
     */
    fun activityInstanceIsLive(activity: Activity): Boolean {
        // Only the class is passed, so the answer depends on the activity's class rather than on
        // this particular instance.
        return ActivityStack.contains(activity::class.java)
    }

    fun killActivity(activityClass: Class<*>) {
        findActivity(activityClass)?.finish()
    }

    /**
     * 所有的Activity退出
     * 相当于进程回收了
     */
    fun appExit() {
        try {
            logi("appExit")
            // Activities are finished before any process is killed. Every other process the
            // ActivityManager reports is killed before this one, and a null process list skips
            // that loop.
            for (activity in getActivityList()) {
                activity.finish()
            }
            // 杀死该应用进程
            val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            // 退出程序
            val runningAppList = am.runningAppProcesses
            if (null != runningAppList) {
                for (app in runningAppList) {
                    if (app.pid != Process.myPid()) {
                        Process.killProcess(app.pid)
                    }
                }
            }
            Process.killProcess(Process.myPid())
            am.killBackgroundProcesses(app.packageName)
            exitProcess(0) // 退出程序
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun killAll() {
        logi("killAll")
        ActivityStack.exit()
    }

    /**
     * Returns the first activity, in ActivityStack's order, whose runtime class equals the
     * argument exactly. Returns null if none does.
     */
    fun findActivity(activityClass: Class<*>): Activity? {
        ActivityStack.getActivities().forEach {
            if (it::class.java == activityClass) return it
        }
        return null
    }

    fun getTopActivity(): Activity? {
        return ActivityStack.getTopActivity()
    }

    fun onTerminate() {

    }

    // 监听意图过滤器
    fun Application.registerLifecycleReceiver(receiver: BroadcastReceiver) {
        // The action and the permission both carry the package name, so only senders holding that
        // permission reach the receiver. On API 33 and above it is also registered as not
        // exported.
        val action = "$packageName.action.PROCESS_MESSAGE"
        val permission = "$packageName.permission.RECEIVER_PROCESS_MESSAGE"
        val intentFilter = IntentFilter(action)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, permission, null, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, intentFilter, permission, null)
        }
    }

    /**
     * 注册生命周期监听器
     * @param listener 监听器
     */
    fun registerLifecycleListener(listener: (key: String, stage: String) -> Unit) {
        mLifecycleReceiver.registerListener(listener)
    }

    /**
     * 反注册生命周期监听器
     * @param listener 监听器
     */
    fun unregisterLifecycleListener(listener: (key: String, stage: String) -> Unit) {
        mLifecycleReceiver.unregisterListener(listener)
    }

    companion object {

        private const val TAG = "AppManager"

        //--------- 伴生变量 ----------

        val instance: AppManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppManager()
        }
    }

}
