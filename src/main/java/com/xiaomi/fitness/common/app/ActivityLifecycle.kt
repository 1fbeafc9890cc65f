/*
 * Application-wide activity callback that records each activity's latest stage in
 * ActivityStack.ACTIVITIES and broadcasts every change through ActivityStack.sendBroadcast. It
 * also keeps a resumed-activity counter and attaches one shared FragmentLifecycle to each
 * FragmentActivity when it is created. Resume sets AppManager.instance.currentActivity, and stop
 * clears it only if it still points to that activity. Destroy drops the entry and broadcasts a
 * remove keyed by the activity's unique id.
 */
package com.xiaomi.fitness.common.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.xiaomi.fitness.common.log.Logger

class ActivityLifecycle : Application.ActivityLifecycleCallbacks {
    /**
     * Goes up on resume and down on pause, so it is positive only while some activity is between
     * onResume and onPause.
     */
    private var mForegroundActivityCount = 0

    // Activity 中内嵌 Fragment 的生命周期回调
    private var mFragmentLifecycle: FragmentLifecycle? = null

    val isAppForeground: Boolean
        get() = mForegroundActivityCount > 0

    companion object {
        private const val TAG = "ActivityLifecycle"
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logi("onActivityCreated->$activity")
        putLifecycleEvent(activity, "onCreated")
        registerFragmentCallbacks(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        logi("onActivityStarted->$activity")
        putLifecycleEvent(activity, "onStart")
    }

    override fun onActivityResumed(activity: Activity) {
        AppManager.instance.currentActivity = activity
        mForegroundActivityCount++
        logi("onActivityResumed->$activity")
        putLifecycleEvent(activity, "onResume")
    }

    override fun onActivityPaused(activity: Activity) {
        logi("onActivityPaused->$activity")
        mForegroundActivityCount--
        putLifecycleEvent(activity, "onPause")
    }

    override fun onActivityStopped(activity: Activity) {
        // Compared by identity, because when switching screens the next activity resumes before
        // the previous one stops and must not be cleared.
        if (AppManager.instance.currentActivity === activity) {
            AppManager.instance.currentActivity = null
        }
        logi("onActivityStopped->$activity")
        putLifecycleEvent(activity, "onStop")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        logi("onActivityDestroyed->$activity")
        ActivityStack.ACTIVITIES.remove(activity)
        // The entry is removed before broadcasting, so the payload carries only the unique id and
        // no stage.
        ActivityStack.sendBroadcast(0, "remove", ActivityStack.getUniqueId(activity))
    }

    private fun putLifecycleEvent(activity: Activity, lifecycle: String) {
        // The stage is stored first so getData reads the new value, giving e.g. 'id->onStart'.
        ActivityStack.ACTIVITIES[activity] = lifecycle
        ActivityStack.sendBroadcast(
            0,
            "put",
            getData(activity)
        )
    }

    /**
     * 注册所有 Activity 下的 Fragment 生命周期回调
     */
    @SuppressLint("RestrictedApi")
    private fun registerFragmentCallbacks(activity: Activity) {
        if (activity is FragmentActivity) {
            val fragments = activity.supportFragmentManager.fragments
            if (fragments?.isEmpty()?.not() == true) {
            }
            // Created lazily and shared by all activities. Registering with recursive true also
            // reports nested child fragments.
            if (mFragmentLifecycle == null) {
                mFragmentLifecycle = FragmentLifecycle()
            }
            activity.supportFragmentManager
                .registerFragmentLifecycleCallbacks(mFragmentLifecycle!!, true)
        }
    }

    /**
     * The platform calls the pre and post hooks only on API 29 and above, so on older devices
     * onCreated is the first stage recorded.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityPreCreated(activity, savedInstanceState)
        logi("onActivityPreCreated->$activity")
        putLifecycleEvent(activity, "onPreCreated")
    }

    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityPostCreated(activity, savedInstanceState)
        logi("onActivityPostCreated->$activity")
        putLifecycleEvent(activity, "onPostCreated")
    }

    private fun getData(activity: Activity): String {
        return ActivityStack.getUniqueId(activity) + "->" + ActivityStack.ACTIVITIES[activity]
    }

    private fun logi(string: String) {
        Logger.i(TAG, string)
    }
}
