package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ai.api.General
import com.xiaomi.ai.api.Nlp
import com.xiaomi.ai.api.Offline
import com.xiaomi.ai.api.Template
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ImageTrackTimeHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.process.instruction.ApplicationProcessor
import com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.AlipayProcessor
import com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.RemindProcessor
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl
import com.xiaomi.aimiwear.sdk.aivs.engine.state.AudioFocusState
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackEvent
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.aivs.utils.EventStatsManager
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun.getOrNull
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.MLogHooker
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import dialog.DialogResponse
import java.util.Base64
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class InstructionProcessor : IProcessor {
    var dialogIsIllegal: Boolean = false
    var lastDialogId: String? = null
    val dialogResponseMap: ConcurrentHashMap<String, DialogResponse> = ConcurrentHashMap()
    val instructions: ArrayList<Instruction<*>> = ArrayList()
    val mAlipayProcessor: AlipayProcessor = AlipayProcessor()
    val applicationProcessor: ApplicationProcessor = ApplicationProcessor()
    val mRemindProcessor: RemindProcessor by lazy { RemindProcessor() }


    override fun processNlp(
        parent: InstructionHeader,
        dialogId: String?,
        instruction: Instruction<*>?,
        isDirectMode: Boolean,
        engineType: SpeechEngineProxyImpl.Companion.EngineType
    ) {
        if (LOG_DEBUG) {
            MLogHooker?.d(
                TAG_PREFIX + "InstructionProcessor", "processNlp:" + instruction?.toString()
            )
        }
        AiSpeechEngine.INSTANCE.updateId(parent.transactionId?.getOrNull(), dialogId)
        when (val payload = instruction?.payload) {
            is Nlp.StartAnswer -> {
                if (LOG_DEBUG) {
                    MLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "普通指令开始处理.")
                }
                dialogIllegalStatusChange(dialogId, false)
                // A StartAnswer for a different dialog ends tracking of the previous one and
                // records it as cancelled; a repeat for the same dialogId keeps its tracking
                // running.
                lastDialogId?.let { oldId ->
                    if (oldId != dialogId) {
                        EventTrack.onEventTrack(
                            oldId,
                            EventTrackKv.STATE_CANCEL_MSG,
                            "startTracking restart"
                        )
                        EventStatsManager.endTracking(oldId)
                    }
                }
                lastDialogId = dialogId
                // The buffer holds only the current answer's instructions: it is reset on each
                // StartAnswer and handed as a copy to onNlpFinishAnswer on FinishAnswer.
                instructions.clear()
                instructions.add(instruction)
                EventTrack.onEventTrackTime(dialogId,EventTrackKv.NLP_START_ANSWER)
                ImageTrackTimeHelper.trackStartStream("Nlp.StartAnswer")
                if(!isAlipayStatus()){
                    TtsDependency.resetTtsTtsSpeechFlag(parent.fullName)
                }


                // A pending reminder point for this dialog is consumed once: it is removed before
                // the event is sent, so a second StartAnswer with the same dialogId does not
                // report it again.
                if (mRemindProcessor.remindPointData.keys.isNotEmpty() &&
                    mRemindProcessor.remindPointData.keys.contains(dialogId)
                ) {
                    val rid =
                        mRemindProcessor.remindPointData[dialogId] as String?
                    if (dialogId != null) {
                        mRemindProcessor.removeRemovePointData(dialogId)
                    }
                    rid?.let { id ->
                        EventTrackHelper.doEventTrack(
                            EventTrackEvent.EXECUTE.point(),
                            EventTrackHelper.trackConfig.remindNotificationTip?.takeIf { it.isNotEmpty() }
                                ?: "1634.8.1.1.49613", "",mapOf("eventName" to "ReminderSession_End", "rid" to id, "start_stamp" to System.currentTimeMillis()))
                    }
                }
            }

            is Nlp.FinishAnswer -> {
                if (LOG_DEBUG) {
                    MLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "普通指令处理结束.")
                }
                EventTrack.onEventTrackTime(dialogId,EventTrackKv.NLP_FINISH_ANSWER)
                // Finish handling runs before the illegal-dialog check, so onNlpFinishAnswer sees
                // dialogIsIllegal as it stood before this instruction.
                onNlpFinishAnswer(dialogId, parent, instructions.toList())
                onDialogIllegal(instruction)
                val eventInfo: MutableMap<String, String> = HashMap()
                eventInfo["monitor_id"] = "client_timestamp"
                // The incremental context update is only posted when the header carries a
                // transaction id, and that id also serves as the event id.
                parent.transactionId?.getOrNull()?.let {
                    val ctxParent = General.ContextUpdate()
                    ctxParent.setEnableIncrementalUpdate(true)
                    ctxParent.setId(it)
                    AiSpeechEngine.INSTANCE.postEvent(ctxParent, it, eventInfo, null, true, false)

                }
            }

            is Nlp.StartPreStream -> {
                if (LOG_DEBUG) {
                    MLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "大模型指令开始处理.")
                }
                dialogIllegalStatusChange(dialogId, false)
                lastDialogId?.let { oldId ->
                    if (oldId != dialogId ) {
                        EventTrack.onEventTrack(
                            oldId,
                            EventTrackKv.STATE_CANCEL_MSG,
                            "startTracking restart"
                        )
                        EventStatsManager.endTracking(oldId)
                    }
                }
                lastDialogId = dialogId
                // 创建 DialogResponse
                if (dialogId != null) {
                    val newResponse = DialogResponse(dialogId)
                    dialogResponseMap[dialogId] = newResponse
                    if (LOG_DEBUG) {
                        MLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "StartPreStream: 创建新的DialogResponse for dialogId=$dialogId")
                    }
                }

                EventTrack.onEventTrackTime(dialogId,EventTrackKv.START_PRE_STREAM_TIME)
                // Speaking TTS is interrupted for a new model answer, except in the Alipay flow
                // and in standby immersive mode, where the current speech is left alone.
                if (AiSpeechEngine.INSTANCE.isTtsSpeaking && !isAlipayStatus() &&
                    !EngineStateMachine.isStandByImmersive) {
                    AiSpeechEngine.INSTANCE.stopTts(
                        null,
                        SpeechEngineProxyImpl.Companion.TtsStopOptions(
                            "enterNlp", null, null, null
                        )
                    )
                }
                AiSpeechEngine.INSTANCE.onNlpEnter(dialogId, parent.fullName, true)
                // Image engine requests always enter the wait node without refreshing the
                // notification; other engines enter it only outside the Alipay flow and standby
                // immersive mode.
                if(engineType ==  SpeechEngineProxyImpl.Companion.EngineType.IMAGE){
                    EngineStateMachine.onDialogNode(nodeName = "nlp_wait", refreshNotify = false)
                }else if(!isAlipayStatus()&&!EngineStateMachine.isStandByImmersive){
                    EngineStateMachine.onDialogNode(nodeName = "nlp_wait", refreshNotify = true)
                }
                if(!isAlipayStatus()){
                    TtsDependency.resetTtsTtsSpeechFlag(parent.fullName)
                }
                AudioFocusState.doFocusRequest(AiSpeechEngine.INSTANCE.appContext,"Nlp.StartPreStream")
            }

            is Nlp.FinishPreStream -> {
                if (LOG_DEBUG) {
                    MLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "大模型指令处理结束.")
                }
            }

            is Nlp.StartStream -> {
                EventTrack.onEventTrackTime(dialogId,EventTrackKv.START_STREAM_TIME)
                ImageTrackTimeHelper.trackStartStream("Nlp.StartStream")
                // 确保 DialogResponse 存在
                val response = getOrCreateDialogResponse(dialogId)
                if (LOG_DEBUG) {
                    MLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "StartStream: dialogId=$dialogId, isStream=$isDirectMode, create response")
                }
                // 清空累积的消息（仅在流式响应时）
                if (isDirectMode && response != null) {
                    response.message = null
                    response.buffer.clear()
                }
                EventStatsManager.recordResult(
                    parent.dialogId?.getOrNull(),
                    ProcessResult.Success
                )
            }

            is Nlp.FinishStream -> {
                EventTrack.onEventTrackTime(dialogId,EventTrackKv.NLP_FINISH_STREAM)
                val eventInfo: MutableMap<String, String> = HashMap()
                eventInfo["monitor_id"] = "client_timestamp"
                parent.transactionId?.getOrNull()?.let {
                    val ctxParent = General.ContextUpdate()
                    ctxParent.setEnableIncrementalUpdate(true)
                    ctxParent.setId(it)
                    AiSpeechEngine.INSTANCE.postEvent(ctxParent, it, eventInfo, null, true, false)
                }
                AiSpeechEngine.INSTANCE.onNlpExit(dialogId, parent.fullName, isDirectMode)
                onDialogIllegal(instruction)
                val response = getOrCreateDialogResponse(dialogId)
                if (isDirectMode && response != null) {
                    // When the response was already marked finished, the terminator marker is
                    // appended to displayText itself, so the text sent below also carries it;
                    // isFinished is cleared first so a repeated FinishStream does not append the
                    // marker twice.
                    val finalMarkDown = if (response.isFinished) {
                        // 如果在结束状态下收到 FinishStream，追加终止标记
                        response.isFinished = false // 重置标志位，避免重复追加
                        Base64.getEncoder().encodeToString(
                        response.displayText.append("[已终止]").toString().toByteArray()
                    )} else {
                        Base64.getEncoder().encodeToString(
                            response.displayText.toString().toByteArray()
                        )
                    }
                    // Only a non-empty displayText is delivered; with empty text nothing is
                    // synthesized and, for the first round of a continuous dialog, audio focus is
                    // abandoned instead.
                    response.displayText.toString().takeIf { it.isNotEmpty() }?.let { text ->
                        when (val message = response.message) {
                            null -> {
                                // A null dialogId is compared as an empty string, so a dialog
                                // without an id can still reach the same-dialog check rather than
                                // failing on null.
                                val isSame = isSameDialogId(dialogId ?: "", response)
                                if (isSame) {
                                    if (dialogId != null) {
                                        // 发送最终效果
                                        AiSpeechEngine.INSTANCE.generateToastInstruction(
                                            "[已终止]", "mockId", dialogId
                                        ).let {
                                            AiSpeechEngine.INSTANCE.onTextResponseSynthesizer(
                                                parent.transactionId?.getOrNull(), dialogId,
                                                response.displayText.toString(), !dialogIsIllegal, it.toString())
                                        }
                                    }
                                } else if (LOG_DEBUG) {
                                    MLogHooker?.d(
                                        TAG_PREFIX + "InstructionProcessor",
                                        "not same dialogId not append"
                                    )
                                }
                            }

                            else -> {
                                // Only a ToastStream payload gets the Base64 markdown; other
                                // message payloads are sent unchanged with the plain text.
                                if (message.getPayload() is Template.ToastStream) {
                                    val toast = message.getPayload() as Template.ToastStream
                                    toast.markdownText = finalMarkDown
                                }

                                val isSame = isSameDialogId(dialogId ?: "", response)
                                if (isSame) {
                                    AiSpeechEngine.INSTANCE.onTextResponseSynthesizer(
                                        parent.transactionId?.getOrNull(), dialogId,
                                        text, !dialogIsIllegal, message.toString())
                                } else {
                                    if (LOG_DEBUG) {
                                        MLogHooker?.d(
                                            TAG_PREFIX + "InstructionProcessor",
                                            "not same dialogId ignore"
                                        )
                                    }
                                }
                            }
                        }
                        // 清理完整消息对象
                        response.message = null
                    } ?: run {
                        // 没有文本时，持续对话的首轮放开焦点
                        if (EngineStateMachine.isContinuousDialog && AiSpeechEngine.INSTANCE.isFirstDialogRound) {
                            AudioFocusState.doFocusAbandon(AiSpeechEngine.INSTANCE.appContext,"Nlp.FinishStream tts is empty.")
                        }
                    }
                }
                // The stream cache is cleared on every FinishStream, including when displayText
                // was empty or the mode was not direct.
                clearStreamCache(dialogId, isDirectMode)
            }

            is Nlp.LargeLanguageModelContent -> {
                AiSpeechEngine.INSTANCE.onResponseBottomExplain(
                    parent.transactionId?.getOrNull(),
                    dialogId,
                    payload.getBottomExplain().getOrNull(),
                    instruction.toString()
                )
                EventStatsManager.recordResult(
                    parent.dialogId?.getOrNull(),
                    ProcessResult.Success
                )
            }

            else -> {
                // Every payload type not handled above is recorded as Filtered rather than
                // silently dropped.
                EventStatsManager.recordResult(
                    parent.dialogId?.getOrNull(),
                    ProcessResult.Filtered
                )
            }
        }
    }

    override fun processOffline(instruction: Instruction<*>?) {
        if (LOG_DEBUG) {
            MLogHooker?.d(
                TAG_PREFIX + "InstructionProcessor", "processOffline:" + instruction?.toString()
            )
        }
        when (val payload = instruction?.payload) {
            is Offline.CloudStop -> {
                val stopAudioDuration = payload.stopAudioDuration.getOrNull()
                val currentRoundUsedAudioDuration = payload.currentRoundUsedAudioDuration.getOrNull()
                // Both durations must be present; if either is missing, the stop is ignored and no
                // audio start time or remaining duration is updated.
                if (stopAudioDuration != null && currentRoundUsedAudioDuration != null) {
                    // Remaining audio is the stop point minus what this round already used, e.g.
                    // 5000 - 1200 = 3800; nothing here keeps the result from going negative.
                    val remainAudioDuration = (stopAudioDuration - currentRoundUsedAudioDuration)
                    // Both the application and Alipay processors get the same start offsets so
                    // either can resume audio at the same position.
                    applicationProcessor.setAudioStartTime(
                        stopAudioDuration, currentRoundUsedAudioDuration
                    )
                    mAlipayProcessor.setAudioStartTime(
                        stopAudioDuration, currentRoundUsedAudioDuration
                    )
                    AiSpeechEngine.INSTANCE.offlineCloudStop(remainAudioDuration)
                }
            }
        }
    }

}
