package com.xiaomi.aimiwear.sdk.aivs.engine.process

import android.content.Context
import com.xiaomi.ai.api.FullScreenTemplate
import com.xiaomi.ai.api.Phone
import com.xiaomi.ai.api.UIController
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.R
import com.xiaomi.aimiwear.sdk.aivs.bridge.PhoneBridge
import com.xiaomi.aimiwear.sdk.aivs.engine.context.InstructionDataTransfer
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ImageTrackTimeHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.AlipayProcessor
import com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.PhoneCallProcessor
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

class InstructionProcessor : IProcessor {

    /**
     * The processor is held as a Lazy and built only when a phone instruction first needs it.
     */
    private lateinit var mPhoneCallProcessor: Lazy<PhoneCallProcessor>

    private lateinit var mAlipayProcessor: AlipayProcessor

    private lateinit var context: Context
    lateinit var phoneBridge: PhoneBridge    // 目前主用的指令发手机

    // 历史消息，保存一份完整的payload
    private var lLMRichContentCache: Instruction<FullScreenTemplate.LLMRichContent>? = null
    private var currentTransactionIdForOutChatHistory: String? = null
    /**
     * Holds title, icon_url and welcome, taken from the most recent StreamDialog that had an
     * avatar.
     */
    private var streamPageConfig: Triple<String, String, Any?>? = null // title, icon_url, welcome

    fun processOther(
        header: InstructionHeader,
        transactionId: String?,
        instruction: Instruction<Any>?
    ) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "processOther:" + instruction?.toString())
        // A null instruction gives a null payload, which falls to else and returns without
        // recording any result.
        when (val payload = instruction?.payload) {
            is UIController.Navigate -> {
                // Only an EXIT navigation outside the Alipay state ends the session. Any other
                // Navigate falls through the when and is recorded as Filtered.
                if (payload.operation == UIController.NavigateOp.EXIT && !isAlipayStatus()
                ) {
                    ImageTrackTimeHelper.trackUserQueryExit()
                    EventStatsManager.recordResult(transactionId, ProcessResult.Success)

                    // The session is finished before the exit tip is synthesized, and the
                    // long-audio flag is passed in so finishSession can take account of audio that
                    // is still playing.
                    AiSpeechEngine.INSTANCE.finishSession(
                        needSpeak = true,
                        reason = "收到云端退出:UIController.NavigateOp.EXIT.",
                        isLongAudioPlaying = AiSpeechEngine.INSTANCE.isLongAudioPlaying()
                    )

                    // With no transactionId no exception instruction is built, so data below
                    // becomes the string "null".
                    val sysExceptionInstruction =
                        if (transactionId == null) null else AiSpeechEngine.INSTANCE.generateSysExceptionInstruction(
                            0,
                            context.getString(R.string.tip_exit_with_no_toast),
                            transactionId
                        )

                    AiSpeechEngine.INSTANCE.onTextResponseSynthesizer(
                        convId = header.transactionId?.getOrNull(),
                        dialogId = transactionId,
                        text = context.getString(R.string.tip_exit_with_no_toast),
                        isLastQuery = true,
                        data = sysExceptionInstruction.toString()
                    )

                    EventTrack.onEventTrack(
                        transactionId,
                        EventTrackKv.STATE_CANCEL_MSG,
                        "Cancel by cloud."
                    )
                    EventTrack.onEventTrack(
                        transactionId,
                        EventTrackKv.STATE_RESULT_TYPE,
                        "cancel"
                    )

                    // This return keeps the exit from also being recorded as Filtered at the end
                    // of the method.
                    return
                }
            }


            //枢纽好用户态(枢纽新增的)
            is FullScreenTemplate.StreamDialog -> {
                // The page config is only replaced when an avatar is present. Otherwise the
                // previous title, icon and welcome stay in place. Missing name or icon become
                // empty strings, while welcome may stay null.
                payload.avatar.getOrNull()?.let {
                    val title = it.name.getOrNull() ?: ""
                    val iconUrl = it.icon.getOrNull()?.url ?: ""
                    val welcome = payload.welcome.getOrNull()
                    streamPageConfig = Triple(title, iconUrl, welcome)
                }

                // A null or unlisted type falls to the empty else branch and is recorded as
                // Filtered.
                val dialogType = payload.type.getOrNull()
                when (dialogType) {
                    // 枢纽投影闲聊和枢纽投影填槽
                    FullScreenTemplate.StreamDialogType.ROLE_PLAY_FREE,
                    FullScreenTemplate.StreamDialogType.ROLE_PLAY_FILL -> {
                        // Only ROLE_PLAY_FREE and ROLE_PLAY_FILL reach this branch, so this
                        // comparison is always false and the else path, enterStandby with the type
                        // name, always runs.
                        if (dialogType == FullScreenTemplate.StreamDialogType.ROLE_PLAY_SKILL) {
                            // skill处理
                            AiSpeechEngine.INSTANCE.updateAlipayDialogID(header.transactionId?.getOrNull())
                        } else {
                            AiSpeechEngine.INSTANCE.enterStandby(dialogType.name)
                        }
                        // 从云端拿到的SkillId塞入缓存
                        InstructionDataTransfer.skillId = payload.skillId.getOrNull()
                        AiSpeechEngine.INSTANCE.onMonitorEvent("dialog_state")

                        // instruction is non-null here because payload came from
                        // instruction?.payload and matched a type. The id from getTransactionId,
                        // not the transactionId parameter, is stamped onto the cached rich content
                        // and kept for chat history.
                        val transactionId = getTransactionId(instruction!!)
                        lLMRichContentCache?.header?.setTransactionId(transactionId)
                        currentTransactionIdForOutChatHistory = transactionId
                        handleStreamDialogEnter(
                            transactionId,
                            instruction.header.dialogId.getOrNull(),
                            dialogType,
                            instruction
                        )
                        return
                    }

                    // 支付宝riDing健康小助手
                    FullScreenTemplate.StreamDialogType.ROLE_PLAY_ALI_AQ_HEALTH -> {
                        // The inner health state is entered before the transaction id is resolved
                        // and before the Alipay processor runs.
                        EngineStateMachine.enterInnerAliAqHealthState()
                        InstructionDataTransfer.skillId = payload.skillId.getOrNull()
                        aiLogi(TAG, "before get transactionId")
                        val transactionId = getTransactionId(instruction!!)
                        lLMRichContentCache?.header?.setTransactionId(transactionId)
                        currentTransactionIdForOutChatHistory = transactionId
                        aiLogi(TAG, "after get transactionId=$transactionId")

                        aiLogi(
                            TAG,
                            "instruction.header=${instruction.header}, " +
                                    "instruction.header.dialogId.getOrNull()=${instruction.header.dialogId.getOrNull()}, " +
                                    "instruciton=$instruction"
                        )
                        mAlipayProcessor.process(
                            instruction.header,
                            instruction.header.dialogId.getOrNull(),
                            transactionId
                        )

                        handleStreamDialogEnter(
                            transactionId,
                            instruction.header.dialogId.getOrNull(),
                            dialogType,
                            instruction
                        )
                        return
                    }

                    // 英语老师
                    FullScreenTemplate.StreamDialogType.ROLE_PLAY_ENGLISH_TEACHER -> {
                        InstructionDataTransfer.skillId = payload.skillId.getOrNull()
                        val transactionId = getTransactionId(instruction!!)
                        // The English teacher transaction id is persisted under this key so it is
                        // kept beyond this object's in-memory fields.
                        MMKVUtils.encode(
                            "KEY_ENGLISH_TEACHER",
                            transactionId
                        )
                        // This type enters immersive standby rather than the plain standby used
                        // for the role-play types.
                        AiSpeechEngine.INSTANCE.enterStandbyImmersive(dialogType.name)
                        lLMRichContentCache?.header?.setTransactionId(transactionId)
                        currentTransactionIdForOutChatHistory = transactionId
                        handleStreamDialogEnter(
                            transactionId,
                            instruction.header.dialogId.getOrNull(),
                            dialogType,
                            instruction
                        )
                        return
                    }
                    else -> {
                    }
                }
            }
            else -> return
        }
        // Reached only by a Navigate that is not a handled exit, or a StreamDialog whose type is
        // not handled.
        EventStatsManager.recordResult(transactionId, ProcessResult.Filtered)
    }

    fun processPhoneCmd(
        header: InstructionHeader?,
        transactionId: String?,
        instruction: Instruction<*>?
    ) {
        if (LOG_DEBUG) mLogHooker?.d(
            TAG_PREFIX + TAG,
            "processPhoneCmd:" + header?.name
        )
        // Forwarded as-is to the phone, null instruction included.
        phoneBridge.sendInstruction(context, transactionId, instruction)
    }

    // TTS依赖打电话处理
    fun processPhoneInstruction(
        header: InstructionHeader,
        transactionId: String?,
        instruction: Instruction<Any>?
    ) {
        val payload = instruction?.payload

        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "=tel= processPhoneInstruction, " + header.name)
        }


        // Uploading contacts does not wait on TTS. Making a call runs only after the TTS
        // dependency resolves, through whichever callback fires. Both callbacks do the same work,
        // so either path ends in the call. Other payloads are ignored.
        if (payload is Phone.UploadContacts) {
            // Accessing value creates the PhoneCallProcessor on first use.
            mPhoneCallProcessor.value.process(header, transactionId, instruction)
        } else if (payload is Phone.MakeCall) {
            TtsDependency.processDependencyTask(
                dialogId = transactionId,
                ttsNotpCallback = {
                    mPhoneCallProcessor.value.process(
                        header,
                        transactionId,
                        instruction
                    )
                },
                normalTtsCallback = {
                    mPhoneCallProcessor.value.process(
                        header,
                        transactionId,
                        instruction
                    )
                }
            )
        }
    }

    companion object {
        private const val TAG = "InstructionProcessor"
    }
}
