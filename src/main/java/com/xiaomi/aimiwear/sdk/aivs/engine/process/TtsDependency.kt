/*
 * Holds back per-dialog tasks until speech playback ends. A task runs at once when no speech is
 * flagged; otherwise it is parked and later run by onTtsPlayDone, while onTtsPlayStop runs its
 * stop task instead. All methods but hasTtsSpeech synchronize on the object, and queued tasks run
 * on the calling thread inside that lock.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 在 TTS 播放结束后执行依赖任务；播放被打断时执行对应的停止任务。
 */
internal object TtsDependency {

    private const val TAG = "TtsDependency"

    /**
     * 表示当前正在播放语音
     */
    private val hasTtsSpeech = AtomicBoolean(false)

    /**
     * 不同 dialog 对应的要执行的不同的任务表，任务在 tts 播放结束之后开始执行
     */
    private val dependencyTaskMap = ConcurrentHashMap<String, Runnable>()

    /**
     * tts 播放被打断时执行的任务表
     */
    private val stopTaskMap = ConcurrentHashMap<String, Runnable>()

    fun hasTtsSpeech(): Boolean {
        return hasTtsSpeech.get()
    }

    @Synchronized
    fun onReceiveTtsSpeech(dialogId: String?) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "onReceiveTtsSpeech, dialogId = $dialogId")
        }
        hasTtsSpeech.set(true)
    }

    @Synchronized
    fun onTtsPlayDone(dialogId: String) {
        // Both entries are removed, so the stop task of a finished dialog is dropped and nothing
        // fires twice.
        val task = dependencyTaskMap.remove(dialogId)
        val stopTask = stopTaskMap.remove(dialogId)
        aiLogi(TAG, "onTtsPlayDone, dialogId = $dialogId, task = $task, stopTask = $stopTask")

        // After running a task the flag stays true while new audio is awaited; with no task it
        // drops, so later tasks run immediately.
        if (task != null) {
            task.run()
            aiLogi(TAG, "onTtsPlayDone, 执行了依赖任务，保持 hasTtsSpeech 状态等待新音频开始")
        } else {
            hasTtsSpeech.set(false)
            aiLogi(TAG, "onTtsPlayDone,  没有依赖任务，重置 hasTtsSpeech = false")
        }
    }

    @Synchronized
    fun onTtsPlayStop(dialogId: String) {
        // An interruption discards the pending task without running it and leaves the speech flag
        // unchanged.
        val task = dependencyTaskMap.remove(dialogId)
        val stopTask = stopTaskMap.remove(dialogId)
        stopTask?.run()
        aiLogi(TAG, "onTtsPlayStop, dialogId = $dialogId, stopTask = $stopTask, task = $task - 任务已取消")
    }

    @Synchronized
    fun processDependencyTask(
        dialogId: String?,
        onStopTask: Runnable? = null,
        dependencyTask: Runnable,
    ) {
        aiLogi(TAG, "processDependencyTask, dialogId = $dialogId, hasTtsSpeech = ${hasTtsSpeech.get()}, $dependencyTask")

        // Clearing first keeps at most one pending task across all dialogs, but stop tasks of
        // other dialogs remain.
        dependencyTaskMap.clear()
        if (hasTtsSpeech.get() && dialogId != null) {
            // Speech is playing for a known dialog, so the task waits for it to end.
            dependencyTaskMap[dialogId] = dependencyTask
            if (onStopTask != null) {
                stopTaskMap[dialogId] = onStopTask
            }
        } else {
            // Nothing is playing, or there is no dialog to wait on, so the task runs now.
            dependencyTask.run()
        }
    }

    @Synchronized
    fun resetTtsTtsSpeechFlag(reason: String?) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "resetTtsTtsSpeechFlag, reason = $reason")
        }
        // Queued tasks are dropped without running.
        hasTtsSpeech.set(false)
        dependencyTaskMap.clear()
        stopTaskMap.clear()
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "resetTtsTtsSpeechFlag, clear TaskMap")
        }
    }

    /**
     * 合并依赖任务：
     * - 如果当前没有 TTS 播放，直接执行任务。
     * - 如果有 TTS 正在播放，将 task 与已有任务合并，在已有任务之后执行。
     *
     * @param dialogId 对话ID，用于区分不同的 TTS 会话
     * @param task     要执行的新任务
     */
    @Synchronized
    fun chainAfterDependencyTask(dialogId: String?, task: Runnable) {
        aiLogi(TAG, "chainAfterDependencyTask, dialogId = $dialogId, hasTtsSpeech = ${hasTtsSpeech.get()}")

        // Unlike processDependencyTask, nothing is cleared here, so the tasks of other dialogs
        // survive.
        if (!hasTtsSpeech.get() || dialogId == null) {
            // 没有播放中的 TTS，直接执行新任务
            task.run()
            return
        }

        val existingTask = dependencyTaskMap[dialogId]
        val existingStopTask = stopTaskMap[dialogId]

        if (existingTask != null) {
            // 已有任务，合并：先执行原有任务，再执行新任务
            dependencyTaskMap[dialogId] = Runnable {
                try {
                    existingTask.run()
                } catch (e: Exception) {
                    aiLogW(TAG, "chainAfterDependencyTask existingTask error: $e")
                }
                task.run()
            }
            // Example: with A queued and stop task S, chaining B gives A then B when playback ends
            // and S then B when it is stopped, so B runs either way.
            stopTaskMap[dialogId] = Runnable {
                try {
                    existingStopTask?.run()
                } catch (e: Exception) {
                    aiLogW(TAG, "chainAfterDependencyTask existingStopTask error: $e")
                }
                task.run()
            }
        } else {
            // 没有已有任务，直接挂载新任务
            dependencyTaskMap[dialogId] = task
            // Using the task as its own stop task makes it run on interruption as well as on
            // completion.
            stopTaskMap[dialogId] = task
        }
    }

}
