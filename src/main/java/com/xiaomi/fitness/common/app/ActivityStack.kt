package com.xiaomi.fitness.common.app

import android.app.Activity
import android.content.Intent
import android.os.Process
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger

/**
 * The activities of this process with their last lifecycle state, in creation order, and the
 * broadcasts that share these states with the app's other processes through LifecycleReceiver.
 */
object ActivityStack {
    private const val TAG = "ActivityStack"

    /** Activity to its last lifecycle state, for example "onResume". */
    @JvmField
    val ACTIVITIES: MutableMap<Activity, String> = LinkedHashMap()

    /** The key of an activity in ActivityCache, "<class name>;<pid>". */
    @JvmStatic
    fun getUniqueId(activity: Activity): String = activity::class.java.name + ";" + Process.myPid()

    /**
     * Sends a lifecycle message to the app's processes; pid 0 addresses every process, as
     * LifecycleReceiver reads it.
     */
    @JvmStatic
    fun sendBroadcast(pid: Int, action: String, data: String) {
        val app = getApplication()
        val intent = Intent("${app.packageName}.action.PROCESS_MESSAGE")
            .setPackage(app.packageName)
            .putExtra(EXTRA_TYPE, TYPE_ACTIVITY)
            .putExtra(EXTRA_PID, pid)
            .putExtra(EXTRA_ACTION, action)
            .putExtra(EXTRA_DATA, data)
        try {
            app.sendBroadcast(intent, "${app.packageName}.permission.RECEIVER_PROCESS_MESSAGE")
        } catch (e: Exception) {
            Logger.e(TAG, "send lifecycle broadcast failed", e)
        }
    }

    /** Asks the main process to send this process every cached entry. */
    @JvmStatic
    fun init() {
        sendBroadcast(Process.myPid(), ACTION_INIT, "")
    }

    @JvmStatic
    fun getActivities(): MutableList<Activity> = synchronized(ACTIVITIES) { ACTIVITIES.keys.toMutableList() }

    /** The most recently created activity that is still alive. */
    val topActivity: Activity?
        @JvmName("topActivity") get() = getActivities().lastOrNull()

    @JvmStatic
    fun getTopActivity(): Activity? = topActivity

    @JvmStatic
    fun getLifecycle(activity: Activity?): String? = if (activity == null) null else ACTIVITIES[activity]

    /** True while an activity of this class is alive in any process, as ActivityCache knows it. */
    @JvmStatic
    fun contains(activityClass: Class<out Activity>): Boolean = ActivityCache.contains(activityClass)

    /** Finishes the activities of this process, then asks the other processes to do the same. */
    @JvmStatic
    fun exit() {
        getActivities().forEach { it.finish() }
        sendBroadcast(0, ACTION_EXIT, "")
    }
}
