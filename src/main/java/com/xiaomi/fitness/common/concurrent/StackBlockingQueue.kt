package com.xiaomi.fitness.common.concurrent

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit

/**
 * A bounded last-in first-out queue: new tasks go to the head, so a pool takes the newest first.
 */
class StackBlockingQueue<E : Any>(capacity: Int) : LinkedBlockingDeque<E>(capacity) {
    override fun offer(e: E): Boolean = offerFirst(e)

    override fun offer(e: E, timeout: Long, unit: TimeUnit): Boolean = offerFirst(e, timeout, unit)

    override fun put(e: E) = putFirst(e)

    override fun add(e: E): Boolean {
        addFirst(e)
        return true
    }
}
