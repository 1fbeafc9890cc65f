/*
 * Base for view models that also observe a lifecycle. Subclasses must implement attach, which may
 * be given saved state. Each lifecycle callback here only calls the default observer method, so
 * subclasses can override just the ones they need.
 */
package com.xiaomi.fitness.baseui

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

abstract class AbsViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * The default null lets callers attach without any saved state.
     */
    abstract fun attach(savedInstanceState: Bundle? = null)


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
