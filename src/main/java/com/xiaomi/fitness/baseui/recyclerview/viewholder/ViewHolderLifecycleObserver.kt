package com.xiaomi.fitness.baseui.recyclerview.viewholder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Passes each event of the adapter's lifecycle on to a view holder's own lifecycle.
 */
class ViewHolderLifecycleObserver(
    private val parent: Lifecycle,
    private val registry: LifecycleRegistry
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        registry.handleLifecycleEvent(event)
        // A destroyed holder lifecycle takes no more events.
        if (event == Lifecycle.Event.ON_DESTROY) parent.removeObserver(this)
    }
}
