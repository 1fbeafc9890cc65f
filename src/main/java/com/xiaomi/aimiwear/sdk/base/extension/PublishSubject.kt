/*
 * Publishes values through a conflated channel into a state flow, with all work on coroutines in a
 * main-dispatcher scope. publish sends each value into the channel, and the loop started in init
 * copies it into the state flow only once subscribe has set the flag. Values published before the
 * first subscribe are read and dropped. dispose cancels the scope, which ends the loop and every
 * collection started by subscribe.
 */
package com.xiaomi.aimiwear.sdk.base.extension

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import collector.ActionCollector

class PublishSubject<T> {
    /**
     * A conflated channel keeps only the newest unread value, so a fast burst of publishes may
     * deliver just the last one.
     */
    private val channel = Channel<T>(Channel.CONFLATED)
    private val stateFlow = MutableStateFlow<T?>(null)
    private val mutex = Mutex()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    private val subscribed = AtomicBoolean(false)

    init {
        scope.launch {
            // Runs until the scope is cancelled. Because the target is a StateFlow, a value equal
            // to the current one produces no new emission.
            for (value in channel) {
                mutex.withLock {
                    if (subscribed.get()) {
                        stateFlow.value = value
                    }
                }
            }
        }
    }

    fun dispose() {
        scope.cancel()
    }

    /**
     * 发射事件
     */
    fun publish(data: T) {
        scope.launch {
            mutex.withLock {
                channel.send(data)
            }
        }
    }

    /**
     * 订阅
     *
     * @param action 触发回调
     */
    fun subscribe(action: (T) -> Unit): Job {
        // The flag is never reset, so once set, forwarding continues even after the returned job
        // is cancelled.
        subscribed.set(true)
        return scope.launch { flow.collect(ActionCollector(action)) }
    }

    val flow: MutableStateFlow<T?> = stateFlow

}
