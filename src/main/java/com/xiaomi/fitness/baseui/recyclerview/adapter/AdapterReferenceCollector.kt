/*
 * Removes list-change callbacks from observable lists once the adapter that owned them has been
 * garbage collected. createRef wraps the adapter in an AdapterRef registered with QUEUE and makes
 * sure a polling thread is running. That thread blocks on QUEUE and, for each enqueued AdapterRef,
 * unregisters its callback from its items.
 */
package com.xiaomi.fitness.baseui.recyclerview.adapter

import androidx.databinding.ObservableList
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

object AdapterReferenceCollector {
    val QUEUE: ReferenceQueue<Any> = ReferenceQueue()

    fun <T, A : BaseAdapter<T>> createRef(
        adapter: A,
        items: ObservableList<T>,
        callback: WeakReferenceOnListChangedCallback<T>
    ): WeakReference<A> {
        // Starts a new poller if none was ever started or the previous one has exited after an
        // interrupt.
        if (thread == null || !thread!!.isAlive) {
            thread = PollReferenceThread()
            thread!!.start()
        }

        return AdapterRef(adapter, items, callback)
    }

    var thread: PollReferenceThread? = null


    class PollReferenceThread : Thread() {
        override fun run() {
            while (true) {
                try {
                    val reference =
                        QUEUE.remove()
                    if (reference is AdapterRef<*, *>) {
                        reference.unregister()
                    }
                } catch (e: InterruptedException) {
                    return
                }
            }
        }
    }

    /**
     * Keeps items and callback strongly, so they stay reachable for unregister after the adapter
     * itself is gone.
     */
    class AdapterRef<T, A : BaseAdapter<T>>(
        referent: A, private val items: ObservableList<T>,
        private val callback: WeakReferenceOnListChangedCallback<T>
    ) :
        WeakReference<A>(referent, QUEUE) {

        fun unregister() {
            items.removeOnListChangedCallback(callback)
        }
    }
}
