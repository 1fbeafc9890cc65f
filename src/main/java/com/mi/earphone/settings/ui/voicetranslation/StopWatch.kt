/*
 * Counts elapsed time on the main looper, calling the listener with the running total after each
 * interval while started. pause saves the time left until the next tick in preLeft, and start
 * posts the next tick after that remainder, backdating perStart so that a later pause measures
 * correctly. For example, with 1000 ms, pausing 300 ms after a tick leaves 700. cancel clears all
 * state, and the total grows only in whole intervals.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class StopWatch @JvmOverloads constructor(
    private val interval: Long = 1000, listener: (Long) -> Unit
) {
    enum class State {
        None,  // 无效
        In,  // 运行
        Pause, // 暂停
    }

    private val handler = Handler(Looper.getMainLooper())

    private var state = State.None
    private var duration: Long = 0L
    private var perStart: Long = 0L
    /**
     * Starts as one full interval, so a first start waits the whole interval before the first
     * tick.
     */
    private var preLeft: Long = interval
    private val timerRunnable: Runnable = Runnable {
        duration += interval
        listener.invoke(duration)
        perStart = SystemClock.elapsedRealtime()
        timerIncrease()
    }

    private fun timerIncrease() {
        handler.postDelayed(timerRunnable, interval)
    }

    fun cancel() {
        handler.removeCallbacks(timerRunnable)
        duration = 0
        perStart = 0
        preLeft = interval
        state = State.None
    }

    fun pause() {
        if (state == State.Pause) {
            return
        }
        state = State.Pause
        handler.removeCallbacks(timerRunnable)
        preLeft = kotlin.math.max(0, interval - (SystemClock.elapsedRealtime() - perStart))
    }

    fun start() {
        if (state == State.In) {
            return
        }
        state = State.In
        perStart = SystemClock.elapsedRealtime() - (interval - preLeft)
        handler.postDelayed(timerRunnable, preLeft)
    }
}
