package com.xiaomi.aimiwear.sdk.aivs.engine.process

import android.text.TextUtils
import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.ai.api.SpeechRecognizer
import com.xiaomi.ai.api.SpeechSynthesizer
import com.xiaomi.ai.api.Sys
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.data.ImageEventCache
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ImageTrackTimeHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.process.stream.StreamProcessCallback
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.aivs.utils.EventStatsManager
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun.getOrNull
import com.xiaomi.aimiwear.sdk.base.extension.isNotNullOrEmpty
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils

// Handles the speech recognizer, speech synthesizer and system instructions,
// and records their results.
internal class InstructionProcessor(
    val callback: StreamProcessCallback
) : IProcessor {

    /**
     * Starts as "" rather than null so the first-result checks below treat "no text seen yet" as
     * empty. Only non-null texts are stored, and it is never reset here, so its value carries over
     * between dialogs.
     */
    var curAsr: String? = ""

    override fun processSpeechRecognizer(
        header: InstructionHeader,
        dialogId: String?,
        instruction: Instruction?
    ) {
        aiLogi(this, "InstructionProcessor", "processSpeechRecognizer:${instruction?.toString()}")
        EventTrack.onEventTrackTime(dialogId, EventTrackKv.ASR_RECOGNIZE_SENT)
        val payload = instruction?.payload
        // Only RecognizeResult payloads are handled. Every other payload gets just the log line
        // and the ASR_RECOGNIZE_SENT time.
        if (payload is SpeechRecognizer.RecognizeResult) {
            // 开始追踪此次交互
            EventStatsManager.startTracking(dialogId)
            EventTrack.onEventTrack(dialogId, EventTrackKv.STATE_REQUEST_ID, dialogId ?: "")
            EventTrack.onEventTrackTime(dialogId, EventTrackKv.ASR_FIRST_PARTIAL)
            val isFinal = payload.isFinal
            val text = payload.results.firstOrNull()?.text
            text?.let {
                if (it.isNotNullOrEmpty()) {
                    // 屏幕上有识别结果了就关掉pingpong
                    AiSpeechEngine.INSTANCE.closePingPong("RecognizeResult")
                }

                // 第一个有文字结果的结果，有可能是空的
                if (it.isNotEmpty() && it != curAsr) {
                    // 首字和上次不一样，就记一下
                    EventTrack.onEventTrackTime(dialogId, EventTrackKv.ASR_FIRST_SAME_FINAL,true)
                } else if (it.isEmpty() && curAsr.isNullOrEmpty()) {
                    // 第一个asr前面两个结果都是空的，也记一下
                    EventTrack.onEventTrackTime(dialogId, EventTrackKv.ASR_FIRST_SAME_FINAL,true)
                }
                // 如果第一个有文字结果的结果是final
                if (isFinal && curAsr?.isEmpty() == true) {
                    // curAsr still holds the previous text here. This marks success when the first
                    // text result is already final, for example when curAsr is "" and the final
                    // result is "ok".
                    EventTrack.onEventTrack(dialogId, EventTrackKv.STATE_RESULT_TYPE, "success")
                }

                // The update must follow the comparisons above, because they read the previous
                // value.
                curAsr = it
                EventTrack.onEventTrackTime(dialogId, EventTrackKv.ASR_FIRST_TEXT)
            }
            // The final path also runs when there is no text; the recorded size is then 0.
            if (isFinal) {
                EventTrack.onEventTrackTime(dialogId, EventTrackKv.ASR_FINAL)
                EventTrack.onEventTrack(dialogId, EventTrackKv.STATE_ASR_FINAL_SIZE, text?.length ?: 0)
                AiSpeechEngine.INSTANCE.onQueryRecognize(
                    header.transactionId?.getOrNull(),
                    dialogId,
                    text,
                    false,
                    true,
                    null
                )
                System.currentTimeMillis()

            }
            // This is called for every result, partial and final, after the final query callback.
            AiSpeechEngine.INSTANCE.onAsrInput(dialogId, text, isFinal)
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + "InstructionProcessor", "PerfStats ASR识别:$text; 是否识别完成:$isFinal curAsr=$curAsr dialogId=$dialogId"
                )
            }
        }
    }

    override fun processSpeechSynthesizer(
        header: InstructionHeader,
        dialogId: String?,
        instruction: Instruction?,
        streamEnd: Boolean
    ) {
        if (LOG_DEBUG) {
            val name = instruction?.header?.name
            mLogHooker?.d(
                TAG_PREFIX + "InstructionProcessor",
                "processSpeechSynthesizer:${streamEnd},${name}"
            )
        }
        val payload = instruction?.payload
        val result =
            when (payload) {
                is SpeechSynthesizer.Speak -> {
                    TtsDependency.onReceiveTtsSpeech(dialogId)
                    if (!streamEnd) {
                        val text = payload.text
                        // Non-stream Speak text is passed on only when this dialog is not the one
                        // stored under the calendar-permission key. For that dialog the text is
                        // held back, but the image TTS tracking below still runs.
                        if (MMKVUtils.decodeString("current_dialog_id_calendar_permission","") != dialogId) {
                            if (LOG_DEBUG) {
                                mLogHooker?.d(
                                    TAG_PREFIX + "InstructionProcessor",
                                    "TTS播报内容:${dialogId}"
                                )
                            }
                            AiSpeechEngine.INSTANCE.onTextResponseSynthesizer(
                                header.transactionId.getOrNull(),
                                dialogId,
                                text,
                                true,
                                instruction.toString()
                            )
                            EventStatsManager.recordResult(dialogId, ProcessResult.Success)
                        }
                        ImageTrackTimeHelper.trackTTSReceive(
                            ImageEventCache.successResult,
                            "SpeechSynthesizer.Speak non stream"
                        )
                        ImageTrackTimeHelper.onTtsNonStreamReceived(dialogId)
                        // Returning here skips the shared recordResult at the end. A non-stream
                        // Speak is therefore recorded only by the call above, and nothing is
                        // recorded when the text was held back.
                        return
                    }
                    EventTrack.onEventTrackTime(dialogId, EventTrackKv.NLP_SPEAK_URL_INS_RECEIVED)
                    // A Speak that is the stream end forwards its TTS URL as a single-element list
                    // and returns, skipping the recording at the end.
                    payload.url?.getOrNull()?.let {
                                ImageTrackTimeHelper.trackTTSReceive(
                                    ImageEventCache.successResult,
                                    "SpeechSynthesizer.Speak"
                                )
                                callback.onReceiveTtsUrl(
                                    dialogId,
                                    listOf(it),
                                    SpeechEngineProxyImpl.Companion.AudioType.TTS
                                )
                                EventStatsManager.recordResult(dialogId, ProcessResult.Success)
                                return
                    } ?: run {
                        // 这里简单粗暴兜底，埋点记录异常
                        ImageTrackTimeHelper.trackTTSReceive(
                            ImageEventCache.failResult,
                            "SpeechSynthesizer.Speak"
                        )
                        // A Speak without a URL falls through, so Filtered is recorded below.
                        ProcessResult.Filtered
                    }
                }

                is SpeechSynthesizer.SpeakStream -> {
                    EventTrack.onEventTrackTime(dialogId, EventTrackKv.NLP_SPEAK_STREAM_INS_RECEIVED)
                    // The response can be null. In that case even the stream-end packet takes the
                    // else branch and is sent alone, as a partial text with the true flag.
                    val response = getOrCreateDialogResponse(dialogId)
                    val ttsText: String?
                    if (streamEnd && response != null) {
                        // 把本包文本拼到已收到的文本后，再整体下发
                        ttsText = payload.text
                        response.textBuilder.append(ttsText)
                        AiSpeechEngine.INSTANCE.onTextResponseSynthesizer(
                            header.transactionId?.getOrNull(),
                            dialogId,
                            response.textBuilder.toString(),
                            false,
                            instruction.toString()
                        )
                    } else {
                        ttsText = payload.text
                        if (LOG_DEBUG) {
                            mLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "TTS播报内容:${dialogId}")
                        }
                        AiSpeechEngine.INSTANCE.onTextResponseSynthesizer(
                            header.transactionId?.getOrNull(),
                            dialogId,
                            ttsText,
                            true,
                            instruction.toString()
                        )
                    }
                    ProcessResult.Success
                }

                else -> {
                    ProcessResult.Filtered
                }
            }
        // The dialogId parameter is used here, whereas processSys records under the header's
        // dialog id.
        EventStatsManager.recordResult(dialogId, result)
    }

    override fun processSys(header: InstructionHeader, dialogId: String?, instruction: Instruction?) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "processSys:${instruction?.toString()}")
        }
        val payload = instruction?.payload
        val result =
            when (payload) {
                is Sys.Exception -> {
                    EventTrack.onEventIncrease(dialogId, EventTrackKv.STATE_NLP_EXCEPTIONS)
                    EventTrack.onEventTrack(
                        dialogId,
                        EventTrackKv.STATE_NLP_EXCEPTION_PAYLOAD,
                        LiteJsonUtils.toJson(payload)
                    )
                    ProcessResult.Success
                }
                is Sys.Abort -> {
                    val response = getOrCreateDialogResponse(dialogId)
                    // Any other abort reason sets isInterrupted back to false, so only
                    // "stream_interrupted" leaves the response marked as interrupted.
                    response?.isInterrupted = TextUtils.equals(payload.reason, "stream_interrupted")
                    EventTrack.onEventIncrease(dialogId, EventTrackKv.STATE_NLP_SYSTEM_ABORT)
                    // Abort records its own Success and returns, so the recording at the end of
                    // processSys never runs for it.
                    EventStatsManager.recordResult(header.dialogId?.getOrNull(), ProcessResult.Success)
                    AiSpeechEngine.INSTANCE.onNlpEnter(dialogId, header.fullName, false, false)
                    // Only a "judge_cancel" abort finishes the session; other aborts just signal
                    // the NLP state.
                    if (TextUtils.equals(payload.reason, "judge_cancel")) {
                        AiSpeechEngine.INSTANCE.finishSession(null, true, payload.reason, false, AiSpeechEngine.INSTANCE.isLongAudioPlaying)
                    }
                    return
                }

                is Sys.SetProperty -> {
                    // Only the MUTE_MODE property is forwarded; every other property is Filtered.
                    if (payload.name == "MUTE_MODE") {
                        AiSpeechEngine.INSTANCE.action(header.fullName?:"", payload)
                        ProcessResult.Success
                    } else {
                        ProcessResult.Filtered
                    }
                }
                // 这个是否还需要判断instruction.header?.dialogId
                is Sys.Pong -> {
                    if (LOG_DEBUG) {
                        mLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "接收Pong的消息 $dialogId")
                    }
                    // A Pong with a null dialogId is dropped, and Pongs never record a result.
                    dialogId?.let {
                        AiSpeechEngine.INSTANCE.pongNum(it)
                    }
                    return
                }
                else -> {
                    // The comparison ignores case. Heartbeats return before any result is
                    // recorded, so keepalives never count as Filtered.
                    if ("System.Heartbeat".equals(header.fullName,true)) {
                        if (LOG_DEBUG) {
                            mLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "Heartbeat keepalive, skip tracking for dialogId=$dialogId")
                        }
                        return
                    }
                    ProcessResult.Filtered
                }
            }
        // This uses the dialog id from the header, which may differ from the dialogId parameter
        // used by the other processors.
        EventStatsManager.recordResult(header.dialogId?.getOrNull(), result)
    }

}
