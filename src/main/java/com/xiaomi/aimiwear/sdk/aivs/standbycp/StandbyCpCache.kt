/*
 * Keeps the state and audio of one standby CP voice flow. While cacheFirstVoice is on,
 * cacheFirstVoiceData feeds firstVoiceBuffer, and getFirstVoiceCache reads it back from a start
 * time. cacheVoiceData queues chunks until markFirstVoiceSent, and takePendingVoiceData drains
 * that queue. startFirstVoiceCache arms caching only before confirmStandbyCpIntent, which disarms
 * it, and clear resets everything.
 */
package com.xiaomi.aimiwear.sdk.aivs.standbycp

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

class StandbyCpCache {
    /**
     * Set only by confirmStandbyCpIntent and cleared only by clear; while it is true,
     * startFirstVoiceCache returns without arming caching.
     */
    @Volatile
    private var isStandbyCpIntent = false//是否已确认进入 standby CP 流程

    // 1M 字节的第一声语音缓存
    private val firstVoiceBuffer = PcmBuffer(1048576)
    /**
     * Holds chunks from cacheVoiceData that arrive before markFirstVoiceSent; it is emptied by
     * takePendingVoiceData or clear.
     */
    private val pendingVoiceBuffer = ArrayList<ByteArray>()

    @Volatile
    var isFirstVoiceSent = false
    @Volatile
    var cacheFirstVoice = false

    private val TAG: String
        get() = TAG_PREFIX + "StandbyCpCache"

    fun getIsStandbyCpIntent(): Boolean {
        if (LOG_DEBUG) mLogHooker?.d(TAG, "getIsStandbyCpIntent $isStandbyCpIntent")
        return isStandbyCpIntent
    }

    /**
     * 缓存第一声指令语音数据，仅在 startFirstVoiceCache 开启缓存后生效
     */
    fun cacheFirstVoiceData(data: ByteArray) {
        if (LOG_DEBUG) mLogHooker?.d(TAG, "cacheFirstVoiceData $cacheFirstVoice")
        if (!cacheFirstVoice) return

        firstVoiceBuffer.addData(data)
    }

    fun cacheVoiceData(data: ByteArray) {
        // After markFirstVoiceSent, chunks are dropped; confirmStandbyCpIntent or clear turns
        // queueing back on.
        if (!isFirstVoiceSent) {
            pendingVoiceBuffer.add(data)
        }
    }

    fun clear(reason: String) {
        if (LOG_DEBUG) mLogHooker?.d(TAG, "clear:$reason")
        firstVoiceBuffer.reset()
        pendingVoiceBuffer.clear()
        isFirstVoiceSent = false
        cacheFirstVoice = false
        isStandbyCpIntent = false
    }

    fun clearFirstVoiceCache(reason: String) {
        if (LOG_DEBUG) mLogHooker?.d(TAG, "clearFirstVoiceCache:$reason")
        firstVoiceBuffer.reset()
        // Unlike clear, this leaves the pending queue and the intent and sent flags as they are.
        cacheFirstVoice = false
    }

    fun confirmStandbyCpIntent(reason: String) {
        aiLogi("confirmStandbyCpIntent:$reason")
        isStandbyCpIntent = true
        cacheFirstVoice = false
        isFirstVoiceSent = false
    }

    fun getFirstVoiceCache(startTime: Long): List<ByteArray> {
        return firstVoiceBuffer.getAudioDataFromTime(startTime)
    }

    fun markFirstVoiceSent(from: String) {
        aiLogi("markFirstVoiceSent, from=$from")
        isFirstVoiceSent = true
    }

    fun startFirstVoiceCache() {
        if (LOG_DEBUG) mLogHooker?.d(TAG, "startFirstVoiceCache")
        if (isStandbyCpIntent) {
            if (LOG_DEBUG) mLogHooker?.d(TAG, "Already in the standby CP process, no longer processing")
            return
        }

        cacheFirstVoice = true
    }

    fun takePendingVoiceData(): List<ByteArray> {
        if (LOG_DEBUG) mLogHooker?.d(TAG, "takePendingVoiceData")
        // toList makes a copy, so the returned list stays filled after the clear below.
        val list = pendingVoiceBuffer.toList()
        pendingVoiceBuffer.clear()
        return list
    }
}
