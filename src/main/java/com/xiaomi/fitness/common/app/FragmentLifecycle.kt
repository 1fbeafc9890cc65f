/*
 * As FragmentLifecycleCallbacks, it turns six fragment events (attach, create, resume, pause,
 * destroy and detach) into info log lines through log. Start, stop and view events are not
 * overridden, so they go unlogged. Each line reads as the event name, then "->", then the
 * fragment's toString.
 */
package com.xiaomi.fitness.common.app

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.xiaomi.fitness.common.log.Logger

/**
 * Logs the lifecycle of the fragments inside the app's activities.
 */
class FragmentLifecycle : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) = log(f, "onAttached")

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) = log(f, "onCreated")

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = log(f, "onResume")

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = log(f, "onPause")

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) = log(f, "onDestroy")

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) = log(f, "onDetached")

    private fun log(fragment: Fragment, lifecycle: String) {
        Logger.i(TAG, "$lifecycle->$fragment")
    }

    companion object {
        private const val TAG = "FragmentLifecycle"
    }
}
