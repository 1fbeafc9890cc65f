/*
 * Receives activity lifecycle broadcasts and keeps each process's view of activities in sync.
 * onReceive accepts only activity-type intents; an init request is answered by the main process
 * alone, which re-sends every ActivityCache entry as a put addressed to the requesting pid. Other
 * actions pass through a pid filter to handleAction, where put and remove update ActivityCache and
 * notify listeners, while finish and exit close activities taken from ActivityStack.
 */
package com.xiaomi.fitness.common.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Process
import android.text.TextUtils
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.getProcessName
import com.xiaomi.fitness.common.extensions.isMainProcess
import com.xiaomi.fitness.common.log.Logger

public class LifecycleReceiver : BroadcastReceiver() {
    /**
     * Each listener gets (activity key, lifecycle state); every access locks on this list.
     */
    private val mLifecycleListeners = mutableListOf<(String, String) -> Unit>()

    /**
     * Copies the list under the lock so callbacks run outside it and may register or unregister
     * during dispatch; returns null when none are registered.
     */
    private fun collectActivityLifecycleCallbacks(): Array<(String, String) -> Unit>? {
        synchronized(mLifecycleListeners) {
            if (mLifecycleListeners.size > 0) {
                return mLifecycleListeners.toTypedArray()
            }
        }
        return null
    }

    private fun dispatchLifecycle(activity: String, lifecycle: String) {
        collectActivityLifecycleCallbacks()?.forEach {
            it.invoke(activity, lifecycle)
        }
    }

    private fun handleAction(action: String?, data: String) {
        when (action) {
            ACTION_PUT -> {
                // limit = 2 keeps later delimiters in the state, e.g. "a->b->c" gives ["a",
                // "b->c"]; with no delimiter activity[1] throws and onReceive logs the exception.
                val activity = data.split(DATA_DELIMITER, limit = 2)
                ActivityCache.put(activity[0], activity[1])
                dispatchLifecycle(activity[0], activity[1])
            }

            ACTION_REMOVE -> {
                ActivityCache.remove(data)
                // A removal is reported to listeners as ON_DESTROY.
                dispatchLifecycle(data, ON_DESTROY)
            }

            ACTION_FINISH -> {
                ActivityStack.getActivities().forEach {
                    // data may name either an activity class or one instance's unique id.
                    if (TextUtils.equals(data, it::class.java.name) || TextUtils.equals(data, ActivityStack.getUniqueId(it))) {
                        it.finish()
                    }
                }
            }

            ACTION_EXIT -> {
                // Empty data exits in every process that receives it; otherwise only the process
                // whose name equals data.
                if (TextUtils.isEmpty(data) || TextUtils.equals(data, getApplication()?.getProcessName())) {
                    ActivityStack.getActivities().forEach {
                        it.finish()
                    }
                }
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
        try {
            Logger.i("${getApplication()?.getProcessName()} receive lifecycle event, ${intent.getStringExtra(EXTRA_ACTION)}")
            if (TextUtils.equals(intent.getStringExtra(EXTRA_TYPE), TYPE_ACTIVITY)) {
                // A missing pid reads as 0, which the check below treats as meant for every
                // process.
                val pid = intent.getIntExtra(EXTRA_PID, 0)
                val action = intent.getStringExtra(EXTRA_ACTION)
                if (TextUtils.equals(action, ACTION_INIT)) {
                    // 仅主进程处理一次应来自其它进程获取的缓存数据
                    if (getApplication()?.isMainProcess() != true) {
                        return
                    }
                    ActivityCache.CACHE.keys.forEach {
                        // Each reply carries the requester's pid, so other processes drop it at
                        // the pid check.
                        ActivityStack.sendBroadcast(pid, ACTION_PUT, "${it}${DATA_DELIMITER}${ActivityCache.CACHE[it]}")
                    }
                } else {
                    if (pid != 0 && pid != Process.myPid()) { // 只处理发给当前进程的事件
                        return
                    }
                    val data = intent.getStringExtra(EXTRA_DATA)
                    // Empty or missing data is ignored for every action except exit, where it
                    // means all processes.
                    if (data.isNullOrEmpty() && action != ACTION_EXIT) return
                    handleAction(action, data ?: "")
                }
            }
        } catch (e: Exception) {
            Logger.e("handle lifecycle exception, $e")
        }
    }

    public fun registerListener(listener: (String, String) -> Unit) {
        synchronized(mLifecycleListeners) {
            mLifecycleListeners.add(listener)
        }
    }

    public fun unregisterListener(listener: (String, String) -> Unit) {
        synchronized(mLifecycleListeners) {
            mLifecycleListeners.remove(listener)
        }
    }
}
