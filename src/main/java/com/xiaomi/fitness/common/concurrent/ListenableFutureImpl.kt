package com.xiaomi.fitness.common.concurrent

import java.util.concurrent.Executor

/**
 * A FutureImpl that calls its listeners once the value is set; a listener added later is called at
 * once. A listener runs on its executor, or on the thread that sets the value when it has none.
 */
open class ListenableFutureImpl<V> : FutureImpl<V>(), ListenableFuture<V> {
    private val mListeners = ArrayList<Pair<OnFinish<V?>, Executor?>>()

    override fun addListener(cb: OnFinish<V?>) = addListener(cb, null)

    override fun addListener(cb: OnFinish<V?>, executor: Executor?) {
        synchronized(mListeners) {
            if (!isDone) {
                mListeners.add(cb to executor)
                return
            }
        }
        notify(cb, executor)
    }

    override fun onDone() {
        val listeners = synchronized(mListeners) {
            ArrayList(mListeners).also { mListeners.clear() }
        }
        listeners.forEach { notify(it.first, it.second) }
    }

    private fun notify(cb: OnFinish<V?>, executor: Executor?) {
        val value = get()
        if (executor == null) {
            cb.onFinish(value)
        } else {
            executor.execute { cb.onFinish(value) }
        }
    }
}
