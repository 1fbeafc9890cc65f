/*
 * Turns the first value a LiveData delivers into a future, and reads that value in a blocking call
 * with a fallback. asFuture and asListenableFuture both create a settable future and pass it to
 * asFutureInternal. That method registers a one-shot observer from within
 * ExecutorHelper.runInMain, and the observer completes the future. takeData waits on the future
 * and returns the caller's default if get throws.
 */
package com.xiaomi.fitness.common.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.xiaomi.fitness.common.concurrent.ExecutorHelper
import com.xiaomi.fitness.common.concurrent.FutureImpl
import com.xiaomi.fitness.common.concurrent.ListenableFuture
import com.xiaomi.fitness.common.concurrent.ListenableFutureImpl
import com.xiaomi.fitness.common.concurrent.SettableFuture
import java.util.Objects
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

object LiveDataHelper {


    /**
     * If no value arrives within time/timeUnit (for example 500 and MILLISECONDS), get throws
     * TimeoutException. That exception is caught like any other, so def is returned.
     */
    fun <T> takeData(liveData: LiveData<T>, time: Int, timeUnit: TimeUnit, def: T?): T? {
        return try {
            asFuture(liveData).get(time.toLong(), timeUnit)
        } catch (ignore: Exception) {
            def
        }
    }

    /**
     * Waits with no time limit, so this returns only once the LiveData delivers a value or get
     * throws.
     */
    fun <T> takeData(liveData: LiveData<T>, def: T): T {
        return try {
            asFuture(liveData).get()
        } catch (ignore: Exception) {
            def
        }
    }

    @JvmStatic
    fun <T> asFuture(liveData: LiveData<T>): Future<T> {
        val future = FutureImpl<T>()
        asFutureInternal(liveData, future)
        return future as Future<T>
    }

    // Observes on the main thread and completes the future with the first delivered value.
    private fun <T> asFutureInternal(liveData: LiveData<T>, future: SettableFuture<T?>) {
        Objects.requireNonNull(liveData)
        ExecutorHelper.runInMain {
            liveData.observeForever(object : Observer<T> {

                override fun onChanged(t: T) {
                    // The observer removes itself before completing the future, so later changes
                    // never call set again.
                    liveData.removeObserver(this)
                    future.set(t)
                }
            })
        }
    }

    fun <T> asListenableFuture(liveData: LiveData<T>): ListenableFuture<T> {
        val future: ListenableFutureImpl<T> = ListenableFutureImpl<T>()
        asFutureInternal(liveData, future)
        return future
    }
}
