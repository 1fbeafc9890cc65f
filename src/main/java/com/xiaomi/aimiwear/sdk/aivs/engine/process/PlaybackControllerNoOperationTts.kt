/*
 * Suspending extension on InstructionProcessor that plays a spoken no-operation hint, unless long
 * audio is already pending or playing.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.R
import com.xiaomi.aimiwear.sdk.aivs.engine.context.RequestContextHolder
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.delay

/**
 * 检查并播放提示音。
 *
 * 延迟 200ms 后检查是否有长音频在播放或待播放，无则播放无可操作资源提示音。
 */
suspend fun InstructionProcessor.checkNoOperationTts(dialogId: String?) {
    // The check runs only after this 200 ms pause, so long audio that is started or queued during
    // the pause also suppresses the hint.
    delay(200L)
    // 1. 如果长音频已经播放了，则不播放
    if (RequestContextHolder.isPendingLongAudio() || isLongAudioActive()) {
        // 长音频正在处理中，Properties 指令不播放提示音
        if (LOG_DEBUG)
            mLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "SetProperty LOOP_MODE - AudioPlayer.Play pending or long audio active, skip TTS")
        return
    }

    // 播放属性提示音
    val properties = mapOf("request_id" to dialogId.toString())
    AiSpeechEngine.INSTANCE.startTts(context.getString(R.string.text_tips_no_operation_resources), properties)
}
