package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ai.api.Dialog
import com.xiaomi.ai.api.Execution
import com.xiaomi.ai.api.General
import com.xiaomi.ai.api.MultiModal
import com.xiaomi.ai.api.common.APIUtils
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ImageTrackTimeHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.process.instruction.ApplicationProcessor
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.aivs.utils.EventStatsManager
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun.getOrNull
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils
import response.DialogResponse
import java.util.concurrent.ConcurrentHashMap

private const val TAG = "InstructionProcessor"

/**
 * Dispatches cloud instructions by payload type and records one or more results per dialog in
 * EventStatsManager.
 */
class InstructionProcessor : IProcessor {
    @JvmField
    val dialogResponseMap = ConcurrentHashMap<String, DialogResponse>()

    @JvmField
    val uploadImageDialogId = ArrayList<String>()

    @JvmField
    val applicationProcessor = ApplicationProcessor()

    /**
     * Dialog
     */
    fun processDialog(header: InstructionHeader?, dialogId: String?, instruction: Instruction<*>?) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "processDialog:" + instruction.toString())
        }
        when (instruction?.payload) {
            is Dialog.Reject -> {
                EventTrack.onEventTrackTime(
                    instruction.header?.dialogId?.getOrNull(),
                    EventTrackKv.REJECT_RECOGNIZE_INS_RECEIVED
                )
                AiSpeechEngine.INSTANCE.onDialogReject(dialogId)
                EventStatsManager.recordResult(header?.dialogId?.getOrNull(), ProcessResult.Success)
            }
            is Dialog.Finish -> {
                EventStatsManager.endTracking(dialogId)
                // A finished dialog drops its cached response; a null dialogId leaves the map as
                // it is.
                dialogId?.let { dialogResponseMap.remove(it) }
            }
            is Dialog.ExitMultipleTurn -> {
                // In Alipay state ExitMultipleTurn is ignored and the session is kept, except when
                // the inner Ali health state is active, where it exits as usual.
                if (isAlipayStatus() && !EngineStateMachine.isInnerAliAqHealth()) {
                    //支付宝状态下，ExitMultipleTurn退出多轮不执行操作
                    EventStatsManager.recordResult(
                        header?.dialogId?.getOrNull(),
                        ProcessResult.Filtered
                    )
                    aiLogi(TAG, "ExitMultipleTurn isAlipayStatus ignore")
                    return
                }
                EventStatsManager.recordResult(header?.dialogId?.getOrNull(), ProcessResult.Success)
                AiSpeechEngine.INSTANCE.sendEventToDevice(type = 1)
                // The same action is passed for both callbacks, so the session finishes after TTS
                // whichever way the dependency task resolves.
                val finishSessionAction: () -> Unit = {
                    AiSpeechEngine.INSTANCE.finishSession(needContinue = false, reason = "ExitMultipleTurn")
                }
                TtsDependency.processDependencyTask(
                    instruction.header.dialogId.getOrNull(),
                    finishSessionAction,
                    finishSessionAction
                )
            }
            is Dialog.IllegalContent -> {
                val illegalContent = instruction.payload as Dialog.IllegalContent
                // Only code 411 with isDeleteContent true, 40700001 or 40700004 mark the dialog
                // illegal; any other code leaves the dialog untouched.
                when {
                    (illegalContent.code.getOrNull() == 411 && illegalContent.isDeleteContent.getOrNull() == true)
                            || illegalContent.code.getOrNull() == 40700001
                            || illegalContent.code.getOrNull() == 40700004
                    -> {
                        dialogIllegalStatusChange(dialogId, true)
                        // With no msg the dialog is still marked illegal, but nothing is shown or
                        // spoken.
                        illegalContent.msg?.let { msg ->
                            aiLogi(TAG, "IllegalContent stopTts")
                            val dialogResponse = getOrCreateDialogResponse(dialogId)
                            // In immersive standby the message replaces the buffered reply text in
                            // place; otherwise the current TTS is stopped first so the message is
                            // not spoken over the old reply.
                            if (EngineStateMachine.isStandByImmersive() && dialogResponse != null) {
                                dialogResponse.textBuffer().clear()
                                dialogResponse.textBuffer().append(msg)
                                dialogResponse.update(
                                    Pair(
                                        dialogResponse.textBuffer(),
                                        dialogResponse.extra()
                                    )
                                )
                            } else {
                                AiSpeechEngine.INSTANCE.stopTts(
                                    dialogId,
                                    SpeechEngineProxyImpl.Companion.TtsStopOptions("IllegalContent", null, null, null)
                                )
                                AiSpeechEngine.INSTANCE.startTts(msg)
                            }
                        }
                    }
                }
            }
            is Dialog.ExitContinuousDialog -> {
                val requestId = AiSpeechEngine.INSTANCE.requestId()
                // An ExitContinuousDialog for a dialog other than the current request is dropped,
                // unless the engine is in immersive standby, where it is honoured for any dialog.
                if (dialogId != requestId && !EngineStateMachine.isStandByImmersive()) {
                    if (LOG_DEBUG) {
                        mLogHooker?.d(TAG_PREFIX + TAG, "it not " + requestId + " ExitContinuousDialog cmd.")
                    }
                    EventStatsManager.recordResult(
                        header?.dialogId?.getOrNull(),
                        ProcessResult.Filtered
                    )
                    return
                }
                // In idle, Alipay or voice feedback state there is no session to end, so the
                // instruction is only recorded as Filtered.
                if (EngineStateMachine.isIdle() || isAlipayStatus() || EngineStateMachine.isVoiceFeedBack()) {
                    EventStatsManager.recordResult(
                        header?.dialogId?.getOrNull(),
                        ProcessResult.Filtered
                    )
                } else {
                    EventStatsManager.recordResult(
                        header?.dialogId?.getOrNull(),
                        ProcessResult.Success
                    )
                    // needContinue = true with pauseRemote = true ends this session while keeping
                    // continuous dialog resumable, unlike ExitMultipleTurn, which passes
                    // needContinue = false.
                    AiSpeechEngine.INSTANCE.finishSession(
                        needContinue = true,
                        reason = "收到云端退出:ExitContinuousDialog.",
                        pauseRemote = true
                    )
                    // The same Success result is recorded twice for this dialog, once before and
                    // once after finishSession.
                    EventStatsManager.recordResult(
                        header?.dialogId?.getOrNull(),
                        ProcessResult.Success
                    )
                    // The standby CP audio cache is dropped after the session ends so it cannot
                    // replay into a later dialog.
                    applicationProcessor.standbyCpAudioManager.clearStandbyCpCache("Exit continuous dialog")
                }
            }
            else                           -> {
                EventStatsManager.recordResult(header?.dialogId?.getOrNull(), ProcessResult.Filtered)
            }
        }
    }

    /**
     * Execution
     */
    fun processExecution(header: InstructionHeader?, dialogId: String?, instruction: Instruction<*>?) {
        aiLogi(TAG, "processExecution:" + instruction.toString())
        when (instruction?.payload) {
            is Execution.CrossDeviceControl,
            is Execution.CrossDeviceControlPhone -> {
                processPhoneCmd(header, dialogId, instruction)
                EventStatsManager.recordResult(header?.dialogId?.getOrNull(), ProcessResult.Success)
            }
            else                                 -> {
                EventStatsManager.recordResult(header?.dialogId?.getOrNull(), ProcessResult.Filtered)
            }
        }
    }

    /**
     * General
     */
    fun processGeneral(header: InstructionHeader, dialogId: String?, instruction: Instruction<*>?) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "processGeneral:" + instruction.toString())
        }
        // Any General instruction resets the pending upload dialog ids before dispatch.
        uploadImageDialogId.clear()
        when (instruction?.payload) {
            is General.Push -> {
                val pushInstructions = instruction.payload as General.Push
                val instructions = APIUtils.readInstructions(pushInstructions.instructions)
                AiSpeechEngine.INSTANCE.onNlpEnter(dialogId, header.fullName, false)
                // readInstructions returns a wildcard list; the cast only fits the parser's
                // signature and checks nothing at runtime.
                @Suppress("UNCHECKED_CAST")
                parsePushInstruction(dialogId, instructions as List<Instruction<Any>>)
            }
            is General.Preprocess -> {
                val preprocess = instruction.payload as General.Preprocess
                val instructions = APIUtils.readInstructions(preprocess.instructions)
                instructions.forEach {
                    // The full name is matched without regard to case; each preprocessed
                    // instruction records its own Success or Filtered result under the outer
                    // dialogId.
                    val result = if ("MultiModal.UploadMultiModal".equals(it?.fullName, ignoreCase = true)) {
                        AiSpeechEngine.INSTANCE.sendEventToDevice(
                            it?.header?.transactionId?.getOrNull(),
                            it?.header?.dialogId?.getOrNull(),
                            2
                        )
                        ProcessResult.Success
                    } else {
                        ProcessResult.Filtered
                    }
                    EventStatsManager.recordResult(dialogId, result)
                }
            }
            else           -> {
                EventStatsManager.recordResult(dialogId, ProcessResult.Filtered)
            }
        }
    }

    /**
     * 多模态指令
     */
    fun processMultiModal(header: InstructionHeader, dialogId: String?, instruction: Instruction<*>?) {
        aiLogi(TAG, "=pic= processMultiModal:" + instruction.toString())
        when (instruction?.payload) {
            is MultiModal.UploadMultiModal -> {
                // Without a dialogId the upload event is not sent and the instruction counts as
                // Filtered.
                dialogId?.let {
                    //多模态上传
                    AiSpeechEngine.INSTANCE.onUploadMultiModalEvent(header.transactionId?.getOrNull(), it)
                    EventStatsManager.recordResult(header.dialogId?.getOrNull(), ProcessResult.Success)
                } ?: EventStatsManager.recordResult(header.dialogId?.getOrNull(), ProcessResult.Filtered)
            }
            is MultiModal.FileUploadResult -> {
                // Only the first entry of fileUploadInfoList is read; an empty list gives null and
                // the instruction is recorded as Filtered by the elvis branch.
                val uploadResult = (instruction.payload as MultiModal.FileUploadResult).fileUploadInfoList.firstOrNull()
                uploadResult?.let {
                    when (it.uploadStatus) {
                        MultiModal.FileUploadStatus.UPLOAD_SUCCESS -> {
                            //多模态上传成功
                            val fileId = it.fileId
                            AiSpeechEngine.INSTANCE.onImageUploadSuccess(dialogId, fileId)
                            EventStatsManager.recordResult(header.dialogId?.getOrNull(), ProcessResult.Success)
                        }
                        else                                       -> {
                            EventStatsManager.recordResult(header.dialogId?.getOrNull(), ProcessResult.Filtered)
                        }
                    }
                    // Only final upload states reach this block; UPLOADING and UNKNOWN are
                    // skipped, so the image QA track and the upload timeline end are written once
                    // per finished upload and never for progress updates.
                    if (it.uploadStatus != MultiModal.FileUploadStatus.UPLOADING && it.uploadStatus != MultiModal.FileUploadStatus.UNKNOWN && dialogId != null) {
                        // The list is cleared at the start of processGeneral and again below, so
                        // here it holds only this dialogId; first() and last() then give the same
                        // id, and neither can throw on an empty list.
                        uploadImageDialogId.add(dialogId)
                        when (it.uploadStatus) {
                            MultiModal.FileUploadStatus.UPLOAD_SUCCESS -> {
                                EventTrack.trackImageQAEvent(
                                    lastDialogId = uploadImageDialogId.first(),
                                    currentDialogId = uploadImageDialogId.last(),
                                    currentEvent = "UPLOAD_SUCCESS"
                                )
                                ImageTrackTimeHelper.buildTimeline(
                                    "image_upload",
                                    "net_upload_img_end",
                                    status = 0,
                                    desc = "网络上传图片结束"
                                )
                            }
                            MultiModal.FileUploadStatus.UPLOAD_FAILED  -> {
                                EventTrack.trackImageQAEvent(
                                    lastDialogId = uploadImageDialogId.first(),
                                    currentDialogId = uploadImageDialogId.last(),
                                    currentEvent = "UPLOAD_FAILED"
                                )
                                ImageTrackTimeHelper.buildTimeline(
                                    "image_upload",
                                    "net_upload_img_end",
                                    status = 1,
                                    desc = "网络上传图片结束"
                                )
                            }
                            else                                       -> {}
                        }
                        // Clearing after tracking keeps the list from carrying ids into the next
                        // FileUploadResult, so first() and last() stay tied to the current dialog.
                        uploadImageDialogId.clear()
                    }
                } ?: EventStatsManager.recordResult(header.dialogId?.getOrNull(), ProcessResult.Filtered)
            }
            is MultiModal.MultiModalModelConfig -> {
                //上报多模态流已启动
                val deviceId = if (header.transactionId?.isPresent() == true) {
                    header.transactionId?.get().toString()
                } else MMKVUtils.decodeString("KEY_ENGLISH_TEACHER")
                deviceId?.let {
                    AiSpeechEngine.INSTANCE.postMediaStreamStartedEvent(
                        instruction.payload as MultiModal.MultiModalModelConfig,
                        it
                    )
                }
                // Returns without recording any result for this instruction, unlike every other
                // branch.
                return
            }
            else                                -> {
                EventStatsManager.recordResult(header.dialogId?.getOrNull(), ProcessResult.Filtered)
            }
        }
    }
}
