/*
 * A one-shot countdown that runs onTimeDone after a delay given in seconds, on the timer's own
 * background HandlerThread. restartTimer cancels first and then posts a new TimeoutRunnable.
 * cancelTimer empties the handler queue and clears the active marker, and both steps take
 * handlerLock. release cancels and stops the thread, and no countdown starts while
 * EngineStateMachine reports idle.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.policy.timber

import android.os.Handler
import android.os.HandlerThread

import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import da.TimeoutRunnable

class TimeoutTimer (
    private val node: String,
    private val onTimeDone: () -> Unit  // 超时回调闭包
): ITimeOut {

    companion object

    /**
     * Non-null means a countdown is pending. It is volatile because isActive reads it without the
     * lock.
     */
    @Volatile
    private var timeoutRunnable: TimeoutRunnable? = null

    /**
     * Each instance starts its own thread at construction and stops it only in release.
     */
    private val handlerThread = HandlerThread("TimeoutThread").apply { start() }
    private val handler = Handler(handlerThread.looper)
    /**
     * Posting and cancelling both take this lock, so a cancel cannot interleave with a
     * half-finished start.
     */
    private val handlerLock = Any()

    override fun isActive(): Boolean{
        return timeoutRunnable != null
    }

    override fun timerNode(): String? {
        return if (isActive()) node else null
    }

    /**
     * 启动倒计时任务
     */
    fun wakeupTimer(reason: String?, countdownTime: Long) {
        synchronized(handlerLock) {
            // While idle, nothing is posted. When called through restartTimer, the earlier cancel
            // still applies, so the timer ends up inactive.
            if (EngineStateMachine.isIdle()) {
                aiLogW(node, "非连续对话中，不启动倒计时")
                return
            }

            // The value is in seconds, so 5 becomes 5000 ms.
            val delayMs = countdownTime * 1000L
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + node, "wakeupTimer: $reason, $countdownTime,delay=${delayMs}ms")
            }
            // The passed lambda clears timeoutRunnable after onTimeDone, so isActive turns false
            // once expiry has fired.
            val newRunnable = TimeoutRunnable(this, reason) {
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + node, "Timer expired: $reason")
                }
                onTimeDone()
                timeoutRunnable = null
            }
            timeoutRunnable = newRunnable
            handler.postDelayed(newRunnable, delayMs)
        }
    }

    /**
     * 重启定时器
     */
    override fun restartTimer(reason: String?, countdownTime: Long) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + node, "restartTimer: $reason, countdown=${countdownTime}s")
        }
        // wakeupTimer does not remove a pending runnable itself, so cancelling first keeps a
        // single countdown.
        cancelTimer(reason)
        wakeupTimer(reason, countdownTime)
    }

    /**
     * 取消定时器
     */
    override fun cancelTimer(reason: String?) {
        synchronized(handlerLock) {
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + node, "cancelTimer attempt: $reason, current=${timeoutRunnable?.describe()}")
            }
            // Passing null removes every pending callback on this handler, and the handler only
            // ever receives this timer's runnables.
            handler.removeCallbacksAndMessages(null)
            timeoutRunnable = null
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + node, "cancelTimer success: $reason")
            }
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        cancelTimer("release")
        // quitSafely drops delayed messages, and cancelTimer has already emptied the queue.
        if (handlerThread.isAlive) {
            handlerThread.quitSafely()
        }
    }


}
