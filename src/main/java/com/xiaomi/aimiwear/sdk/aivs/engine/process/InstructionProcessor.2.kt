package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.ai.api.Application
import com.xiaomi.ai.api.FullScreenTemplate
import com.xiaomi.ai.api.SpeechSynthesizer
import com.xiaomi.ai.api.Template
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.data.ImageEventCache
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ImageTrackTimeHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.PhoneCallProcessor
import com.xiaomi.aimiwear.sdk.aivs.engine.state.AudioFocusState
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.aivs.player.SoundPlayer
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.utils.EventStatsManager
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun.getOrNull
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.common.Optional
import kotlin.Triple
import org.json.JSONObject

class InstructionProcessor : IProcessor {

    val instructions: ArrayList<Any> = ArrayList()

    val chatToastCache = ChatToastCache()

    private val mPhoneCallProcessor by lazy { PhoneCallProcessor() }

    fun handleStreamDialogEnter(
        sessionId: String,
        eventId: String,
        streamDialogType: FullScreenTemplate.StreamDialogType,

        instruction: Instruction<*>
    ) {
        val engine = AiSpeechEngine.INSTANCE

        // The header must be an InstructionHeader or the cast throws; dialogId may still come out
        // null.
        val dialogId = (instruction.header as InstructionHeader).dialogId.getOrNull()

        // Role-play maps to ROLE_PLAY, English-teacher and agent skills map to AGENT, and every
        // other type falls back to Standby.
        val position: String = when (streamDialogType) {
            FullScreenTemplate.StreamDialogType.ROLE_PLAY_SKILL -> "ROLE_PLAY"
            FullScreenTemplate.StreamDialogType.ENGLISH_TEACHER_SKILL,
            FullScreenTemplate.StreamDialogType.AGENT_SKILL -> "AGENT"
            else -> "Standby"
        }
        engine.onStreamDialogEnter(
            sessionId,
            dialogId,
            position,
            streamDialogType.name,
            streamCardConfig,
            streamPageConfig,
            lLMRichContentCache.toString()
        )

        EventStatsManager.recordResult(
            eventId, ProcessResult.Success
        )
    }

    /**
     * These three fields are read at stream-dialog entry, so they must be filled before
     * handleStreamDialogEnter runs.
     */
    var streamPageConfig: Triple<String?, String?, String>? = null

    var streamCardConfig: Triple<String?, String?, String>? = null

    var lLMRichContentCache: Instruction<*>? = null

    // Dialog.Reject 不算正常指令
    fun isNormalInstructions(instructions: Instruction<*>?): Boolean {
        // The name match ignores case. A null instruction has a null name, which does not match,
        // so it counts as normal.
        return !"Dialog.Reject".equals(instructions?.fullName, true)
    }

    var dialogIsIllegal = false

    fun onDialogIllegal(instruction: Instruction<*>) {
        aiLogi(this, "InstructionProcessor", "onDialogIllegal $dialogIsIllegal")
        // Nothing is sent to the engine unless dialogIsIllegal was set beforehand; the call itself
        // only logs.
        if (dialogIsIllegal) {
            val engine = AiSpeechEngine.INSTANCE
            // The header must be an InstructionHeader; any other type makes this cast throw.
            val transactionId = (instruction.header as InstructionHeader).transactionId.getOrNull()
            val dialogId = (instruction.header as InstructionHeader).dialogId.getOrNull()
            engine.onDialogIllegal(
                transactionId,
                dialogId
            )
        }
    }

    fun onNlpFinishAnswer(
        sessionId: String,
        header: InstructionHeader,
        instructions: List<Instruction<*>?>
    ) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "onNlpFinishAnswer:" + instructions.size)
        }
        // Only answers with more than two instructions are handled; shorter lists are ignored
        // entirely.
        if (instructions.size > 2) {
            instructions.forEach {
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "handleNlpCmdValid instruction:" + it?.fullName)
                }
                if ("Dialog.Reject".equals(it?.fullName, true)) {
                    aiLogW(this, "InstructionProcessor", "it has Dialog.Reject")
                    // One Dialog.Reject anywhere in the list ends the whole method, so neither the
                    // focus release nor onNlpEnter runs.
                    return
                }

            }

            // TTS为空且为首轮对话时，通知abandon焦点
            val ttsHasSpeech = TtsDependency.hasTtsSpeech()
            // Audio focus is released only when there is no speech to play and this is the first
            // round, so a later round keeps the focus it already holds.
            if (!ttsHasSpeech && AiSpeechEngine.INSTANCE.isFirstDialogRound()) {
                AudioFocusState.doFocusAbandon(
                    AiSpeechEngine.INSTANCE.appContext, "Nlp.FinishStream tts is empty."
                )
            }
            AiSpeechEngine.INSTANCE.onNlpEnter(sessionId, header.getFullName(), false)
        }

    }

    fun parseImageParams(imageParam: Optional<*>): String {
        if (LOG_DEBUG) {
            mLogHooker?.d(
                TAG_PREFIX + "InstructionProcessor", "parseImageParams，imageParam = " + imageParam.toString() + "}"
            )
        }
        val json = JSONObject()
        try {
            // Each missing optional field is written as an empty string, so the keys are always
            // present.
            json.put("type", (imageParam.getOrNull() as Application.ImageParam?)?.circleImageType?.getOrNull()?.name ?: "")
            json.put("minLen", (imageParam.getOrNull() as Application.ImageParam?)?.imageLength?.getOrNull() ?: "")
            json.put("quality", (imageParam.getOrNull() as Application.ImageParam?)?.imageQualityRate?.getOrNull() ?: "")

            // 正确处理可选的布尔值，不使用force unwrap
            val isSkipOcr =
                if ((imageParam.getOrNull() as Application.ImageParam?)?.isSkipOcr()?.getOrNull() == true) "1" else "0"
            json.put("isSkipOcr", isSkipOcr)

            // The resize ratio is always sent as "1".
            json.put("resizeRatio", "1")

            // 处理imageCropInfo字段
            val imageCropInfo = (imageParam.getOrNull() as Application.ImageParam?)?.imageCropInfo?.getOrNull()
            if (imageCropInfo != null) {
                try {
                    // 将ImageCropInfo对象转换为JSON字符串并添加到JSONObject中
                    val cropInfoJson = LiteJsonUtils.toJson(imageCropInfo)
                    // The crop info is nested as a JSON object. If serialization or parsing fails,
                    // its toString text is stored under the same key instead.
                    json.put("cropInfo", JSONObject(cropInfoJson))
                } catch (e: Exception) {
                    aiLogE(
                        this,
                        "InstructionProcessor",
                        "Failed to serialize imageCropInfo: " + e.message,
                        e
                    )
                    // 如果序列化失败，使用toString方式
                    json.put("cropInfo", imageCropInfo.toString())
                }
            }
        } catch (e: Exception) {
            aiLogE(
                this,
                "InstructionProcessor",
                "parseImageParams error: " + e.message,
                e
            )
        }
        // Always returns a JSON string, which holds only the keys written before any failure.
        return json.toString()
    }

    fun parsePushInstruction(eventId: String, instructions: List<Instruction<*>>) {
        var requestId = ""
        var commandId = ""
        var hasSpeechSynthesizer = false
        var hasNlpStartAnswer = false
        var uploadResource: Application.UploadResource? = null
        var speechSynthesizerText: String? = null
        var uploadResourceHeader: InstructionHeader? = null

        // Later instructions of the same type overwrite earlier values, so only the last Speak,
        // Toast and UploadResource count.
        for (instruction in instructions) {
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + "InstructionProcessor", "=pic= parsePushInstruction, General.Push = $instruction"
                )
            }

            if ("SpeechSynthesizer.Speak".equals(
                    instruction?.fullName, true
                )
            ) {
                // The Speak instruction's id becomes the command id reported in the completion
                // event.
                commandId = instruction.id
                val speakPayload = instruction.payload as? SpeechSynthesizer.Speak
                speechSynthesizerText = speakPayload?.text  // 保存SpeechSynthesizer的文本

                if (LOG_DEBUG) {
                    val dialogId = (instruction.header as InstructionHeader?)?.dialogId
                    mLogHooker?.d(
                        TAG_PREFIX + "InstructionProcessor",
                        "=pic= parsePushInstruction: 检测到SpeechSynthesizer.Speak指令, text = $speechSynthesizerText, dialogId = $dialogId"
                    )
                }
                hasSpeechSynthesizer = true
            }

            if ("Nlp.StartAnswer".equals(instruction?.fullName, true)) {
                if (LOG_DEBUG) {
                    mLogHooker?.d(
                        TAG_PREFIX + "InstructionProcessor", "=pic= parsePushInstruction: 检测到Nlp.StartAnswer指令"
                    )
                }
                hasNlpStartAnswer = true
            }

            if ("Template.Toast".equals(instruction?.fullName, true)) {
                // The start time is taken before the cache is filled and is stored with the toast.
                val instructionStartTime = System.currentTimeMillis()
                val toastPayload = instruction.payload as? Template.Toast
                val dialogId = (instruction.header as InstructionHeader).dialogId.getOrNull()
                val toastText = toastPayload?.text
                if ( LOG_DEBUG){
                    mLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "=pic= parsePushInstruction：检测到Toast指令: dialogId = $dialogId, toastText = $toastText")
                }

                // 清除现有的缓存
                chatToastCache.clear()

                // 存储新的toast指令
                chatToastCache.apply {
                    this.transactionId = (instruction.header as InstructionHeader?)?.transactionId?.getOrNull()
                    this.commandId = instruction.id
                    this.dialogId = dialogId
                    this.toastText = toastText
                    instructionJson = instruction.toString()
                    startTime = instructionStartTime
                }

            }

            // 处理通讯录相关指令
            if ("Phone.FetchContactsMatch".equals(instruction?.fullName, true)) {
                val dialogId = (instruction?.header as InstructionHeader?)?.dialogId?.getOrNull()
                aiLogi(this, "InstructionProcessor", "=tel= parsePushInstruction: 检测到 Phone.FetchContactsMatch, dialogId=$dialogId")
                // Contact matching is handed off as soon as it is seen, whether or not an upload
                // follows in the same push.
                mPhoneCallProcessor.process(
                    instruction?.header as InstructionHeader?,
                    dialogId,
                    instruction
                )
            }
            if ("Application.UploadResource".equals(instruction?.fullName, true)) {
                val uploadResourceStartTime = System.currentTimeMillis()
                uploadResource = instruction.payload as? Application.UploadResource
                uploadResourceHeader = instruction.header as InstructionHeader?
                requestId = uploadResourceHeader?.dialogId?.getOrNull() ?: ""
                checkHasImageProcessing(requestId)
                // 设定图文
                ImageEventCache.setThinkWithImage(true)

                // 记录Application.UploadResource指令的处理结果
                EventTrack.trackInstructionProcessorResultEvent(
                    dialogId = requestId,
                    instructionId = instruction.id,
                    instructionName = "Application.UploadResource",
                    processResult = "success",
                    certainty = "CERTAINLY",
                    startTime = uploadResourceStartTime,
                    endTime = System.currentTimeMillis(),
                    needTrack = true
                )
            } else {
                EventStatsManager.recordResult(
                    eventId, ProcessResult.Filtered
                )
            }

            if ("Application.UploadResourceResult".equals(instruction?.fullName, true)) {
                val uploadResourceResultStartTime = System.currentTimeMillis()

                // 记录Application.UploadResourceResult指令的处理结果
                EventTrack.trackInstructionProcessorResultEvent(
                    dialogId = requestId,
                    instructionId = instruction.id,
                    instructionName = "Application.UploadResourceResult",
                    processResult = "success",
                    certainty = "CERTAINLY",
                    startTime = uploadResourceResultStartTime,
                    endTime = System.currentTimeMillis(),
                    needTrack = true
                )
            }
        }

        // 如果没有UploadResource，直接返回
        if (requestId.isEmpty() || uploadResource == null) {
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + "InstructionProcessor",
                    "=pic= parsePushInstruction: 取图指令要图终止, dialogId = $requestId， uploadResource = $uploadResource"
                )
            }
            return
        }

        // 两个条件都要满足才启动TTS
        if (hasSpeechSynthesizer && hasNlpStartAnswer && speechSynthesizerText != null && speechSynthesizerText.isNotEmpty()) {
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + "InstructionProcessor",
                    "=pic= parsePushInstruction: 两个条件都满足，开始TTS播放, text = $speechSynthesizerText, dialogId = $requestId"
                )
            }
            // Stops any sound that is playing, so the middle TTS does not overlap it.
            SoundPlayer.INSTANCE.stop()
            ImageTrackTimeHelper.trackStartStream("中间tts播放")
            val ttsStartTime = System.currentTimeMillis()
            AiSpeechEngine.INSTANCE.startTtsWithCallback(
                speechSynthesizerText,
                mapOf("request_id" to requestId),
                object : TtsCallback {
                    override fun onPlayComplete() {
                        if (LOG_DEBUG) {
                            mLogHooker?.d(
                                TAG_PREFIX + "InstructionProcessor",
                                "=pic= 中间TTS播放完成, dialogId = $requestId"
                            )
                        }
                        // When the skip flag is set, the middle-TTS-completed flag is not set and
                        // no public event is sent.
                        if (ImageEventCache.isSkipResumeEvent) {
                            if (LOG_DEBUG) {
                                mLogHooker?.d(
                                    TAG_PREFIX + "InstructionProcessor",
                                    "=resume= 中间TTS播放完成, 跳过公共埋点, dialogId = $requestId"
                                )
                            }
                            return
                        }
                        AiSpeechEngine.INSTANCE.isMiddleTtsCompleted =
                            true // 设置中间TTS播放完成标志
                        val processStartTime = System.currentTimeMillis()
                        val event = EventTrack.EventBuilder()
                            .startTime(processStartTime)
                            .timestamp(ttsStartTime)
                            .process(processStartTime - ttsStartTime)
                            .result("success")
                            .customAttr("command_id", commandId)
                            .customAttr("dialog_id", requestId)
                            .build()
                        EventTrack.trackPublicEvent(event)
                    }

                    override fun onAsrResult(str: String) {}
                    override fun onNlpResult(str: String) {}
                    override fun isSilence() {}
                    override fun onPlayPending() {}
                    override fun onError(errorCode: ErrorCode?) {
                        if (LOG_DEBUG) {
                            mLogHooker?.d(
                                TAG_PREFIX + "InstructionProcessor",
                                "=pic= 中间TTS播放错误: $errorCode"
                            )
                        }
                    }
                })
            ImageTrackTimeHelper.trackTTSReceive(
                ImageEventCache.successResult, "中间tts播放"
            )
            ImageTrackTimeHelper.trackTTSPlay("中间tts播放", false)
            EngineStateMachine.onDialogNode("nlp_wait", true, true)
            ImageTrackTimeHelper.trackQATimeLineEvent("success", "第一轮埋点")
            // The upload is processed right after the middle TTS is started, not after it
            // completes, so playback and upload run in parallel.
            processUploadResource(
                uploadResourceHeader?.transactionId?.getOrNull(),
                requestId,
                uploadResource
            )
            // pushType 2 marks a push that played middle TTS; 1, set in the other branch, marks
            // one without it.
            ImageEventCache.pushType = 2
        } else {
            // 条件不满足，记录日志
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + "InstructionProcessor",
                    "=pic= parsePushInstruction: 条件不满足 - hasSpeechSynthesizer = $hasSpeechSynthesizer, hasNlpStartAnswer = $hasNlpStartAnswer, ttsText = $speechSynthesizerText, dialogId = $requestId"
                )
            }
            processUploadResource(
                uploadResourceHeader?.transactionId?.getOrNull(),
                requestId,
                uploadResource
            )
            ImageEventCache.pushType = 1
        }

        // Success is recorded only when an upload was present and processed; early returns leave
        // no Success record.
        EventStatsManager.recordResult(
            eventId, ProcessResult.Success
        )
    }
}
