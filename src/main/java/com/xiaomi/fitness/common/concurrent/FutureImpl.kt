/*
 * A one-shot future whose value is set once by set and read by blocking get calls. Waiters loop
 * under mLock with timed waits of at most 50 ms, so they recheck mDone even without a
 * notification. set stores the value, flips the volatile flag and wakes them. Cancellation is not
 * supported, and subclasses may hook onDone, which runs while the lock is held.
 */
package com.xiaomi.fitness.common.concurrent

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

open class FutureImpl<V> : SettableFuture<V?> {
    /** Sleep interval between checks for the done state */
    companion object {
        private val WAIT_NANO = TimeUnit.MILLISECONDS.toNanos(50)
    }

    @Volatile
    private var mValue: V? = null

    @Volatile
    private var mDone: Boolean = false
    private val mLock = Object()

    @Throws(InterruptedException::class)
    override fun get(): V? {
        checkInterrupted()

        // Fast path: set writes mValue before the volatile mDone, so seeing true here means the
        // value is visible.
        if (mDone) return mValue

        synchronized(mLock) {
            while (!mDone) {
                checkInterrupted()
                TimeUnit.NANOSECONDS.timedWait(mLock, WAIT_NANO)
            }
            mLock.notifyAll()
        }
        return mValue
    }

    @Throws(InterruptedException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit): V? {
        checkInterrupted()
        if (mDone) return mValue
        // A timeout of zero or less becomes zero, so an unfinished future throws TimeoutException
        // at once.
        var nano = unit.toNanos(if (timeout <= 0) 0 else timeout)

        synchronized(mLock) {
            val deadline = System.nanoTime() + nano
            while (!mDone) {
                Thread.yield()
                if (mDone) {
                    break
                }
                checkInterrupted()
                nano = deadline - System.nanoTime()
                if (nano <= 0) {
                    throw java.util.concurrent.TimeoutException("Future timeout")
                }
                // Waits for the remaining time, capped at 50 ms; a 120 ms timeout waits about 50,
                // 50 and 20 ms before throwing.
                TimeUnit.NANOSECONDS.timedWait(mLock, nano.coerceAtMost(WAIT_NANO))
            }
            mLock.notifyAll()
        }
        return mValue
    }

    @Throws(InterruptedException::class)
    private fun checkInterrupted() {
        // Thread.interrupted also clears the flag, so the interrupt status is consumed by the
        // throw.
        if (Thread.interrupted()) throw InterruptedException()
    }

    override fun set(value: V?) {
        synchronized(mLock) {
            // A second set throws IllegalStateException and leaves the first value in place.
            check(!mDone) { "Already set value" }
            mValue = value
            mDone = true
            mLock.notifyAll()
            onDone()
        }
    }

    /**
     * Should be called in lock
     */
    open fun onDone() {
    }

    /**
     * cancel always returns false and isCancelled stays false.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = false

    override fun isCancelled(): Boolean = false

    override fun isDone(): Boolean = mDone
}
