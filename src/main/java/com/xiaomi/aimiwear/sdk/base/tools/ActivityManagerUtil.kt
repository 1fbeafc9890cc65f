/*
 * Tracks the app's current foreground FragmentActivity through one set of activity lifecycle
 * callbacks that must first be attached to the Application with registerLifecycleCallbacks. Start
 * and resume events store the activity. Stop and destroy events clear it only when they concern
 * that same activity. Callers read currentFragmentActivity or check isCurrentFragmentActivityValid
 * before using it.
 */
package com.xiaomi.aimiwear.sdk.base.tools

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.xiaomi.aimiwear.sdk.base.log.aiLogD
import com.xiaomi.aimiwear.sdk.base.log.aiLogE

object ActivityManagerUtil {

    /**
     * Volatile because the lifecycle callbacks write this on the main thread while other threads
     * may read it; the private setter leaves the callbacks as the only writers.
     */
    @Volatile
    var currentFragmentActivity: FragmentActivity? = null
        private set

    // One shared instance, so unregistering removes the callbacks that were registered
    private val lifecycleCallbacks = createLifecycleCallbacks()

    /**
     * False when nothing is tracked, and also when the tracked activity is still stored but is
     * finishing or destroyed, such as between finish() and its onStop.
     */
    fun isCurrentFragmentActivityValid(): Boolean {
        return currentFragmentActivity?.let {
            !it.isFinishing && !it.isDestroyed
        } ?: false
    }

    /**
     * Accepts the Application itself or any context whose applicationContext is one; if neither is
     * an Application nothing is registered but true is still returned, so false means only that
     * registration threw.
     */
    fun registerLifecycleCallbacks(context: Context): Boolean {
        try {
            (context as? Application ?: context.applicationContext as? Application)?.apply {
                registerActivityLifecycleCallbacks(lifecycleCallbacks)
            }
            return true
        } catch (e: Exception) {
            aiLogE(javaClass.simpleName, "registerLifecycleCallbacks", e)
        }
        return false
    }

    /**
     * Removes the shared callbacks instance; any exception is logged and swallowed, so the caller
     * gets no failure signal.
     */
    fun unregisterLifecycleCallbacks(context: Context) {
        try {
            (context as? Application ?: context.applicationContext as? Application)?.apply {
                unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
            }
        } catch (e: Exception) {
            aiLogE(javaClass.simpleName, "unregisterLifecycleCallbacks", e)
        }
    }

    private fun createLifecycleCallbacks(): Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {

            private val createdActivities = ArrayList<String>()

            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?
            ) {
                createdActivities.add(activity::class.java.simpleName)
                aiLogD {  "Activity created: ${activity::class.java.simpleName}" }
            }

            // Both start and resume assign the field, so a FragmentActivity is tracked as soon as
            // it becomes visible, before it resumes.
            override fun onActivityStarted(activity: Activity) {
                aiLogD { "Activity started: ${activity::class.java.simpleName}" }
                if (activity is FragmentActivity) {
                    currentFragmentActivity = activity
                }
            }

            override fun onActivityResumed(activity: Activity) {
                aiLogD { "Activity resumed: ${activity::class.java.simpleName}" }
                if (activity is FragmentActivity) {
                    currentFragmentActivity = activity
                }
            }

            override fun onActivityPaused(activity: Activity) {
                aiLogD { "Activity paused: ${activity::class.java.simpleName}" }
            }

            // The identity check matters: when A opens B, B's start and resume run before A's
            // stop, so an unconditional clear here would drop B.
            override fun onActivityStopped(activity: Activity) {
                aiLogD { "Activity stopped: ${activity::class.java.simpleName}" }
                if (currentFragmentActivity == activity) {
                    currentFragmentActivity = null
                }
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
                aiLogD{ "Activity save instance state: ${activity::class.java.simpleName}" }
            }

            // Same identity check as on stop, so destroying an activity that is no longer tracked
            // leaves the current one in place.
            override fun onActivityDestroyed(activity: Activity) {
                aiLogD{ "Activity destroyed: ${activity::class.java.simpleName}" }
                if (currentFragmentActivity == activity) {
                    currentFragmentActivity = null
                }
            }
        }
}
