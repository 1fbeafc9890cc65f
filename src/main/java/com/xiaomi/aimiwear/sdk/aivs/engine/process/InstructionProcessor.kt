package com.xiaomi.aimiwear.sdk.aivs.engine.process

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson
import com.xiaomi.ability.music.MusicApiService
import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.ability.radio.RadioApiService
import com.xiaomi.ai.api.Application
import com.xiaomi.ai.api.Speaker
import com.xiaomi.ai.api.WearableController
import com.xiaomi.ai.api.common.APIUtils
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.bridge.PhoneBridge
import com.xiaomi.aimiwear.sdk.aivs.data.ImageEventCache
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ImageTrackTimeHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.process.instruction.ApplicationProcessor
import com.xiaomi.aimiwear.sdk.aivs.engine.process.instruction.OfflineProcessor
import com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.AlipayProcessor
import com.xiaomi.aimiwear.sdk.aivs.engine.process.stream.StreamProcessCallback
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl
import com.xiaomi.aimiwear.sdk.aivs.standbycp.StandbyCpAudioManager
import com.xiaomi.aimiwear.sdk.aivs.standbycp.StandbyCpCache
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.aivs.track.UnResponseInfo
import com.xiaomi.aimiwear.sdk.aivs.utils.EventStatsManager
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.common.Optional

import dialog.DialogResponse

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class InstructionProcessor(
    private val context: Context,
    private val phoneBridge: PhoneBridge,
    private val callback: StreamProcessCallback
    ) : IProcessor{

    companion object {
        private const val TAG = "InstructionProcessor"

        private fun getTransactionId(instruction: Instruction<*>?): String {
            // Falls back to a fresh random request id when the header or its transactionId is
            // absent, so the result is never null.
            val transactionId: String = if (instruction?.header?.transactionId != null && instruction.header.transactionId.isPresent) {
                instruction.header.transactionId.get().toString()
            } else {
                APIUtils.randomRequestId(false)
            }
            return transactionId
        }

        /*
        * 判断是否支付宝启动状态,支付宝启动状态无法打开录音
        * */
        private fun isAlipayStatus(): Boolean {
            // Either the active or the exiting Alipay state counts, because recording cannot be
            // opened in both.
            val alipayStatus = (AiSpeechEngine.INSTANCE.alipayStatus|| AiSpeechEngine.INSTANCE.alipayExitStatus)
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + TAG, "isAlipayStatus:${alipayStatus}")
            }
            return alipayStatus
        }

        private fun isMusicActive() = (MusicApiService.INSTANCE.isPlaying ||
                MusicApiService.INSTANCE.isPause)

        private fun isRadioActive():Boolean {
            return RadioApiService.INSTANCE.isPlaying||RadioApiService.INSTANCE.isPause
        }

        private fun parseTargetParams(param: Optional<Application.UploadTargetService?>): Boolean {
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + TAG, "parseTargetParams，param = ${param}}")
            }
            // An empty Optional maps to an empty name, which never equals MULTIMODAL_ACCESS, so
            // the result is false.
            val payload = ExtensionFun.getOrNull(param)?.name ?: ""
            return payload == Application.UploadTargetService.MULTIMODAL_ACCESS.name
        }

        private fun processSpeaker(header: InstructionHeader, dialogId: String?, instruction: Instruction<*>?) {
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + TAG, "processSpeaker:${instruction?.toString()}")
            }
            val payload = instruction?.payload
            val result = when (payload) {
                is Speaker.AdjustVolume -> {
                    AiSpeechEngine.INSTANCE.action(header.fullName?:"", payload)
                    ProcessResult.Success
                }
                is Speaker.SetVolume -> {
                    AiSpeechEngine.INSTANCE.action(header.fullName?:"", payload)
                    ProcessResult.Success
                }
                else -> ProcessResult.Filtered
            }
            EventStatsManager.recordResult(dialogId, result)
        }

        private fun processWearableController(dialogId: String?, instruction: Instruction<*>?) {
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + TAG, "processWearableController:${instruction?.toString()}")
            }
            val payload = instruction?.payload
            val result = when (payload) {
                is WearableController.Execute -> {
                    when(payload.directive){
                        WearableController.DirectiveType.TAKE_A_PICTURE -> {
                            AiSpeechEngine.INSTANCE.execute("take_a_picture")
                            ProcessResult.Success
                        }
                        WearableController.DirectiveType.START_VIDEO -> {
                            AiSpeechEngine.INSTANCE.execute("start_video")
                            ProcessResult.Success
                        }
                        WearableController.DirectiveType.STOP_VIDEO -> {
                            AiSpeechEngine.INSTANCE.execute("end_video")
                            ProcessResult.Success
                        }
                        WearableController.DirectiveType.TAKE_A_VOICE -> {
                            // While Alipay is active the user hears a spoken notice instead of
                            // recording starts; the early return skips recordResult for this
                            // dialog.
                            if(isAlipayStatus()){
                                if (LOG_DEBUG) {
                                    mLogHooker?.d(TAG_PREFIX + TAG, "alipay is paying cant not open recorder")
                                }
                                AiSpeechEngine.INSTANCE.startTts("正在扫码支付中 无法开启录音")
                                return
                            }
                            AiSpeechEngine.INSTANCE.execute("start_recording")
                            // The voice, end-voice, send and cancel branches return directly, so
                            // no result is recorded for them.
                            return
                        }
                        WearableController.DirectiveType.END_VOICE -> {
                            AiSpeechEngine.INSTANCE.stopRecord()
                            return
                        }
                        WearableController.DirectiveType.SEND -> {return}
                        WearableController.DirectiveType.CANCEL -> {
                            AiSpeechEngine.INSTANCE.execute("end_video")
                            return
                        }
                        else-> {
                            // Unlisted directives are still forwarded by name but counted as
                            // Filtered.
                            AiSpeechEngine.INSTANCE.execute(payload.directive.name)
                            ProcessResult.Filtered
                        }
                    }
                }
                is WearableController.SetProperty -> {
                    // Only the first property is applied; any further properties in the same
                    // instruction are ignored.
                    val firstProperty = payload.properties.firstOrNull()
                    if(firstProperty==null){
                        ProcessResult.Filtered
                    }else{
                        val name = firstProperty.getName()
                        val value = firstProperty.getValue()
                        val jsonStr = ExtensionFun.getOrNull(value)
                        // A property with no value is counted as Filtered and not sent to the
                        // engine.
                        if(jsonStr==null){
                            ProcessResult.Filtered
                        }else{
                            // The value is serialized to JSON before being handed over, so the
                            // engine receives a string rather than the object.
                            AiSpeechEngine.INSTANCE.setProperty(name.name,LiteJsonUtils.toJson(jsonStr))
                            ProcessResult.Success
                        }
                    }

                }
                else -> ProcessResult.Filtered
            }
            EventStatsManager.recordResult(dialogId, result)
        }

    }

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Concurrent map because responses may be created from different threads; the plain lists
     * below have no such guarantee.
     */
    private val dialogResponseMap = ConcurrentHashMap<String, DialogResponse>()
    private val instructions = arrayListOf<Instruction<*>>()
    private val uploadImageDialogId = arrayListOf<String>()
    private var curAsr : String? = null
    private var currentTransactionIdForOutChatHistory: String? = null
    private var lastDialogId: String? = null
    private var lLMRichContentCache: Instruction<*>? = null
    private var streamCardConfig: Triple<*, *, *>? = null
    private var streamPageConfig: Triple<*, *, *>? = null

    private val mStandbyCpCache:StandbyCpCache = StandbyCpCache()
    private val mStandbyCpAudioManager = StandbyCpAudioManager(mStandbyCpCache)
    private val mAlipayProcessor = AlipayProcessor(context,mStandbyCpCache,mStandbyCpAudioManager)
    private val applicationProcessor =  ApplicationProcessor(mStandbyCpCache,mStandbyCpAudioManager)
    private val offlineProcessor =  OfflineProcessor(applicationProcessor)
    private val chatToastCache = ChatToastCache()

    private fun getOrCreateDialogResponse(dialogId: String?): DialogResponse? {
        // A null dialogId yields no response at all, so callers must handle null rather than
        // expect a fresh object.
        dialogId ?: return null
        var response = dialogResponseMap[dialogId]
        if (response == null) {
            response = DialogResponse(dialogId)
            // putIfAbsent keeps whichever response another thread stored first, so concurrent
            // callers for the same dialogId always share one DialogResponse; the local one is
            // dropped if it lost the race.
            response = dialogResponseMap.putIfAbsent(dialogId, response) ?: response
        }
        return response
    }

    private fun isSameDialogId(dialogId: String?, response: DialogResponse): Boolean {
        // A response belongs to this dialog only when the dialogId stored as the second element of
        // displayTextPair matches; a null pair never matches a non-null dialogId.
        val result = TextUtils.equals(response.displayTextPair?.second, dialogId)
        if (LOG_DEBUG) {
            mLogHooker?.d(
                TAG_PREFIX + TAG,
                "isSameDialogId: result=${result}, " +
                        "displayTextPair?.second=${response.displayTextPair?.second}, dialogId=${dialogId}"
            )
        }
        return result
    }

    private fun isLongAudioActive(): Boolean {
        return AiSpeechEngine.INSTANCE.isLongAudioPlaying == true ||
                AiSpeechEngine.INSTANCE.isLongAudioPausing == true
    }

    private fun recordResult(dialogId: String?, result: ProcessResult) {
        EventStatsManager.recordResult(dialogId, result)
    }

    private fun checkHasImageProcessing(dialogId: String?) {
        val lastCacheDialog = ImageEventCache.dialogId
        val isImageQA = ImageEventCache.isImageQA()
        aiLogi(TAG, "=pic= checkHasImageProcessing, lastCacheDialog = $lastCacheDialog, newDialogId = $dialogId, isImageQA = $isImageQA")
        // The previous image upload is interrupted only when a cached dialog exists, differs from
        // the new one, and is an image question; a repeat of the same dialog is left running.
        if (!TextUtils.isEmpty(lastCacheDialog) && dialogId != lastCacheDialog && isImageQA) {
            //已经有一次图片解析在进行了..是重复的指令
            aiLogW(TAG, "=pic= checkHasImageProcessing, cancel last image upload!")
            // Only the IMAGE engine is named in the set, so other engines keep running while the
            // stale image request is stopped.
            AiSpeechEngine.INSTANCE.interrupt(
                false, "new upload resource",
                SpeechEngineProxyImpl.Companion.TtsStopOptions("upload resource", null, null, null),
                false, setOf(SpeechEngineProxyImpl.Companion.EngineType.IMAGE)
            )
            ImageTrackTimeHelper.trackUserQueryInterrupt()
        }
    }

    private fun clearStreamCache(dialogId: String?, isStream: Boolean) {
        val response = getOrCreateDialogResponse(dialogId)
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "clearStreamCache: isStream=${isStream}, dialogId=${dialogId}, remove response")
        }
        // The buffers are reset only for streaming output of the same dialog, so a response still
        // tied to another dialog keeps its text, speech and card.
        if (response != null && isStream && isSameDialogId(dialogId ?: "", response)) {
            response.displayTextPair = null
            response.textBuffer.clear()
            response.speechBuffer.clear()
            response.streamCard = null
        }
    }

    private var dialogIsIllegal = false

    /**
     * The dialogId is only logged; the flag is a single value shared by all dialogs.
     */
    fun dialogIllegalStatusChange(dialogId: String?,illegal:Boolean) {
        aiLogi(TAG, "dialogIllegalStatusChange $illegal,$dialogId")
        dialogIsIllegal = illegal
    }

    fun getAlipayProcessor():AlipayProcessor{
        return mAlipayProcessor
    }

    fun getApplicationProcessor():ApplicationProcessor{
        return applicationProcessor
    }

    override fun getTransactionIdForOutChatHistory(): String? {
        return currentTransactionIdForOutChatHistory
    }

    private fun handleProcessError(e: Exception, dialogId: String?, header: InstructionHeader) {
        // Marks the dialog as Failed, records an unresponsive event with the time and exception
        // text, then ends all tracking, not just this dialog's.
        EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
        EventTrack.onEventTrack(dialogId, EventTrackKv.UNRESPONSE_INFO, Gson().toJson(UnResponseInfo(System.currentTimeMillis(), e.toString())))
        aiLogE(TAG, "指令处理异常: ${header.fullName}", e)
        EventStatsManager.endAllTracking()
    }
}
