/*
 * Runs a task on the Android main thread and blocks the caller until it finishes, returning its
 * value or rethrowing its exception.
 */
package com.xiaomi.aimiwear.sdk.aivs.player

import android.os.Handler
import android.os.Looper

import java.util.concurrent.CountDownLatch

object PlayerThreadHelper {
    private val mainHandler = Handler(Looper.getMainLooper())
    fun <T> runOnMainThread(task: () -> T): T {
        // On the main thread the task runs inline, because posting and then waiting would block
        // the looper that must run the post.
        if (Looper.myLooper() == Looper.getMainLooper()) return task()

        var result: T? = null
        var error: Throwable? = null
        val latch = CountDownLatch(1)

        mainHandler.post {
            try {
                result = task()
            } catch (e: Throwable) {
                error = e
            } finally {
                latch.countDown()
            }
        }

        try {
            // The latch makes the result and error written on the main thread visible here after
            // await returns.
            latch.await()
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw RuntimeException("线程等待被中断", e)
        }

        error?.let { throw it }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
