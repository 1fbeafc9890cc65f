/*
 * Routes each cloud instruction by namespace to a handler that drives the shared AiSpeechEngine
 * singleton, the music and radio services, the phone bridge and the stats trackers. process()
 * rejects null input, counts the instruction, keeps non-stream instructions for the current
 * answer, and then dispatches inside a try block that turns any exception into a Failed record.
 * Most handlers record one ProcessResult per dialog id through EventStatsManager. Some handlers
 * defer their work through TtsDependency, and some leave the outcome to asynchronous callbacks.
 * Streamed answer text builds up in a per-dialog DialogResponse map from Nlp.StartPreStream to
 * Nlp.FinishStream and is dropped on Dialog.Finish, while image-question state lives in
 * ImageEventCache. Order matters: Nlp.StartAnswer resets the list that Nlp.FinishAnswer inspects,
 * and stream dialogs reuse card data from the last LLMRichContent and a toast cached from an
 * earlier General.Push.
 */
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
import com.xiaomi.ai.api.FullScreenTemplate
import com.xiaomi.ai.api.SpeechSynthesizer
import com.xiaomi.ai.api.Template
import com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.PhoneCallProcessor
import com.xiaomi.aimiwear.sdk.aivs.engine.state.AudioFocusState
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.aivs.player.SoundPlayer
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun.getOrNull
import kotlin.Triple
import org.json.JSONObject
import android.media.AudioManager
import com.xiaomi.ability.music.utils.PmUtils
import com.xiaomi.ai.api.AudioPlayer
import com.xiaomi.ai.api.Dialog
import com.xiaomi.aimiwear.sdk.aivs.engine.context.RequestContextHolder
import com.xiaomi.aimiwear.sdk.aivs.engine.process.instruction.InstructionDispatcher
import com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.RemindProcessor
import com.xiaomi.aimiwear.sdk.aivs.utils.AudioHelper
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun.orNull
import com.xiaomi.ai.api.Execution
import com.xiaomi.ai.api.General
import com.xiaomi.ai.api.MultiModal
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils
import com.xiaomi.ai.api.Nlp
import com.xiaomi.ai.api.Offline
import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackEvent
import com.xiaomi.aimiwear.sdk.base.log.MLogHooker
import java.util.Base64
import java.util.HashMap
import com.xiaomi.ai.api.Phone
import com.xiaomi.ai.api.UIController
import com.xiaomi.aimiwear.sdk.aivs.R
import com.xiaomi.aimiwear.sdk.aivs.engine.context.InstructionDataTransfer
import com.xiaomi.ai.api.PlaybackController
import com.xiaomi.ai.api.common.InstructionPayload
import kotlinx.coroutines.launch
import com.xiaomi.ai.api.SpeechRecognizer
import com.xiaomi.ai.api.Sys
import com.xiaomi.aimiwear.sdk.base.extension.isNotNullOrEmpty
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener
import kotlin.math.abs

class InstructionProcessor(
    internal val context: Context,
    private val phoneBridge: PhoneBridge,
    private val callback: StreamProcessCallback
    ) : IProcessor{

    /**
     * Stateless helpers used by the instance handlers; the two that act, processSpeaker and
     * processWearableController, reach the engine only through AiSpeechEngine.INSTANCE and record
     * their outcome via EventStatsManager, so they need no per-instance state.
     */
    companion object {
        private const val TAG = "InstructionProcessor"

        /**
         * Prefers the header's transactionId when its Optional is present and otherwise falls back
         * to APIUtils.randomRequestId(false), so two calls on an instruction without an id need
         * not agree; the stream-dialog branches in processOther call it once and reuse that value
         * for the rich-content header, the chat-history id and handleStreamDialogEnter.
         */
        private fun getTransactionId(instruction: Instruction<*>?): String {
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
            // True while either engine flag alipayStatus or alipayExitStatus is set; many branches
            // below use it to skip TTS stops, dialog-node sounds, exits and recording while that
            // state holds.
            val alipayStatus = (AiSpeechEngine.INSTANCE.alipayStatus|| AiSpeechEngine.INSTANCE.alipayExitStatus)
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + TAG, "isAlipayStatus:${alipayStatus}")
            }
            return alipayStatus
        }

        /**
         * Paused playback counts as active, so PlaybackController commands still reach the music
         * service after the user has paused.
         */
        private fun isMusicActive() = (MusicApiService.INSTANCE.isPlaying() ||
                MusicApiService.INSTANCE.isPause())

        /**
         * Like isMusicActive, a paused radio session still counts, so seek and loop-mode commands
         * are routed to the radio service.
         */
        private fun isRadioActive():Boolean {
            return RadioApiService.INSTANCE.isPlaying()||RadioApiService.INSTANCE.isPause()
        }

        /**
         * Returns true only when the Optional holds a service whose name equals MULTIMODAL_ACCESS;
         * an empty Optional becomes the empty string and yields false. The result becomes
         * isImageMode in processUploadResource.
         */
        private fun parseTargetParams(param: Optional<Application.UploadTargetService?>): Boolean {
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + TAG, "parseTargetParams，param = ${param}}")
            }
            val payload = ExtensionFun.getOrNull(param)?.name ?: ""
            return payload == Application.UploadTargetService.MULTIMODAL_ACCESS.name
        }

        /**
         * AdjustVolume and SetVolume payloads go to the engine under the header's full name, or an
         * empty name when it is null; any other Speaker payload is Filtered. Exactly one result is
         * recorded per call.
         */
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

        /**
         * Maps each WearableController.Execute directive to an engine command string.
         * TAKE_A_PICTURE, START_VIDEO and STOP_VIDEO record Success, while TAKE_A_VOICE,
         * END_VOICE, SEND and CANCEL return before the shared recordResult line, so no result is
         * recorded for them. SetProperty applies only the first property.
         */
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
                            // While the isAlipayStatus state holds, recording is refused and a
                            // spoken notice plays instead of the start_recording command.
                            if(isAlipayStatus()){
                                if (LOG_DEBUG) {
                                    mLogHooker?.d(TAG_PREFIX + TAG, "alipay is paying cant not open recorder")
                                }
                                AiSpeechEngine.INSTANCE.startTts("正在扫码支付中 无法开启录音")
                                return
                            }
                            AiSpeechEngine.INSTANCE.execute("start_recording")
                            return
                        }
                        WearableController.DirectiveType.END_VOICE -> {
                            AiSpeechEngine.INSTANCE.stopRecord()
                            return
                        }
                        WearableController.DirectiveType.SEND -> {return}
                        // CANCEL sends the same end_video command as STOP_VIDEO but leaves the
                        // result unrecorded.
                        WearableController.DirectiveType.CANCEL -> {
                            AiSpeechEngine.INSTANCE.execute("end_video")
                            return
                        }
                        else-> {
                            // Unlisted directives are still forwarded by their enum name, yet the
                            // outcome is recorded as Filtered.
                            AiSpeechEngine.INSTANCE.execute(payload.directive.name)
                            ProcessResult.Filtered
                        }
                    }
                }
                is WearableController.SetProperty -> {
                    // An empty property list or an empty value Optional records Filtered;
                    // otherwise the unwrapped value is serialized with LiteJsonUtils and set under
                    // the property's enum name.
                    val firstProperty = payload.properties.firstOrNull()
                    if(firstProperty==null){
                        ProcessResult.Filtered
                    }else{
                        val name = firstProperty.getName()
                        val value = firstProperty.getValue()
                        val jsonStr = ExtensionFun.getOrNull(value)
                        if(jsonStr==null){
                            ProcessResult.Filtered
                        }else{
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
     * Coroutine scope on Dispatchers.Default; with a SupervisorJob, a failed child does not cancel
     * its siblings or the scope. In this file it launches the no-operation TTS check for a
     * LOOP_MODE request that no service can take.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Per-dialog accumulator for streamed text, keyed by dialog id. getOrCreateDialogResponse
     * creates entries lazily, Nlp.StartPreStream replaces an entry with a fresh one, and
     * Dialog.Finish removes it. The concurrent map lets these steps run on different threads
     * without corrupting the table.
     */
    private val dialogResponseMap = ConcurrentHashMap<String, DialogResponse>()
    /**
     * Non-stream instructions of the current answer. process appends each one, Nlp.StartAnswer
     * clears and reseeds the list, and Nlp.FinishAnswer hands a copy to onNlpFinishAnswer. It is a
     * plain ArrayList with no locking.
     */
    private val instructions = arrayListOf<Instruction<*>>()
    /**
     * Dialog ids that belong to one image upload. processUploadResource adds the push's id, and a
     * finished MultiModal.FileUploadResult adds its own id, reads the first and last entries as
     * request and event ids, then clears the list. Every General instruction also clears it first.
     */
    private val uploadImageDialogId = arrayListOf<String>()
    /**
     * Previous ASR text of the current recognition; each new RecognizeResult is compared against
     * it before it is overwritten.
     */
    private var curAsr : String? = null
    /**
     * Set from getTransactionId whenever a stream-dialog branch in processOther runs, and returned
     * by getTransactionIdForOutChatHistory; it stays null until the first such branch.
     */
    private var currentTransactionIdForOutChatHistory: String? = null
    /**
     * Dialog id of the answer that processNlp is tracking; when StartAnswer or StartPreStream
     * arrives with a different id, the old id's tracking is marked cancelled and ended. process()
     * declares a local of the same name, which shadows this field there.
     */
    private var lastDialogId: String? = null
    /**
     * Last Template.LLMRichContent instruction. Entering a stream dialog rewrites its transaction
     * id and passes its toString() to onStreamDialogEnter, which yields the text null when no such
     * instruction has arrived.
     */
    private var lLMRichContentCache: Instruction<*>? = null
    /**
     * Title, description and first icon source URL from the last LLMRichContent (the URL is empty
     * when absent), passed on when a stream dialog starts.
     */
    private var streamCardConfig: Triple<String, String, String>? = null
    /**
     * Avatar name, avatar icon URL and welcome text from the last StreamDialog that carried an
     * avatar, each empty when absent.
     */
    private var streamPageConfig: Triple<String, String, String>? = null

    /**
     * One standby cache instance is shared by the audio manager and both processors below.
     * Property initializers run in declaration order, so the cache and the manager exist before
     * the processors that take them.
     */
    private val mStandbyCpCache:StandbyCpCache = StandbyCpCache()
    private val mStandbyCpAudioManager = StandbyCpAudioManager(mStandbyCpCache)
    private val mAlipayProcessor = AlipayProcessor(context,mStandbyCpCache,mStandbyCpAudioManager)
    internal val applicationProcessor =  ApplicationProcessor(mStandbyCpCache,mStandbyCpAudioManager)
    internal val offlineProcessor =  OfflineProcessor(applicationProcessor)
    /**
     * Holds at most one toast taken from a General.Push. parsePushInstruction overwrites it, and a
     * Template.Query for the same dialog id replays it and clears it once that hand-off completes.
     */
    internal val chatToastCache = ChatToastCache()
    /**
     * The dispatcher is built on first use in processApplication by a factory that receives this
     * processor; mPhoneCallProcessor and mRemindProcessor follow the same lazy pattern.
     */
    private val instructionDispatcher = lazy(InstructionDispatcherFactory(this))

    /**
     * Returns null only for a null dialog id. When two threads miss the map at once, putIfAbsent
     * keeps the response stored first and the other caller adopts it, so every caller for a dialog
     * id works on the same DialogResponse.
     */
    private fun getOrCreateDialogResponse(dialogId: String?): DialogResponse? {
        dialogId ?: return null
        var response = dialogResponseMap[dialogId]
        if (response == null) {
            response = DialogResponse(dialogId)
            response = dialogResponseMap.putIfAbsent(dialogId, response) ?: response
        }
        return response
    }

    private fun isSameDialogId(dialogId: String?, response: DialogResponse): Boolean {
        // TextUtils.equals treats two nulls as equal, but callers pass dialogId ?: "", so a
        // response with no displayTextPair never matches. For a pair (text, d1) and dialog id d1
        // the result is true; for a missing pair it is false.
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

    internal fun isLongAudioActive(): Boolean {
        // Both flags are nullable, and a null counts as inactive because only an explicit true
        // passes the comparison.
        return AiSpeechEngine.INSTANCE.isLongAudioPlaying == true ||
                AiSpeechEngine.INSTANCE.isLongAudioPausing == true
    }

    /**
     * Delegates straight to EventStatsManager.recordResult and adds no state.
     */
    internal fun recordResult(dialogId: String?, result: ProcessResult) {
        EventStatsManager.recordResult(dialogId, result)
    }

    private fun checkHasImageProcessing(dialogId: String?) {
        val lastCacheDialog = ImageEventCache.dialogId
        val isImageQA = ImageEventCache.isImageQA
        aiLogi(TAG, "=pic= checkHasImageProcessing, lastCacheDialog = $lastCacheDialog, newDialogId = $dialogId, isImageQA = $isImageQA")
        // An earlier image question is cancelled only when one is cached, belongs to a different
        // dialog, and isImageQA is still set. For example, cache A with isImageQA true and new id
        // B causes an interrupt, while a repeat of A or an empty cache does nothing. Only the
        // IMAGE engine type is interrupted.
        if (!TextUtils.isEmpty(lastCacheDialog) && dialogId != lastCacheDialog && isImageQA) {
            //已经有一次图片解析在进行了..是重复的指令
            aiLogW(TAG, "=pic= checkHasImageProcessing, cancel last image upload!")
            AiSpeechEngine.INSTANCE.interrupt(
                false, "new upload resource",
                SpeechEngineProxyImpl.Companion.TtsStopOptions("upload resource", null, null, null),
                false, setOf(SpeechEngineProxyImpl.Companion.EngineType.IMAGE)
            )
            ImageTrackTimeHelper.trackUserQueryInterrupt()
        }
    }

    private fun clearStreamCache(dialogId: String?, isStream: Boolean) {
        // The lookup goes through getOrCreateDialogResponse, so a non-null unknown id leaves an
        // empty entry behind even though nothing is cleared. Buffers are reset only for stream
        // instructions whose response still shows text for this same dialog.
        val response = getOrCreateDialogResponse(dialogId)
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "clearStreamCache: isStream=${isStream}, dialogId=${dialogId}, remove response")
        }
        if (response != null && isStream && isSameDialogId(dialogId ?: "", response)) {
            response.displayTextPair = null
            response.textBuffer.clear()
            response.speechBuffer.clear()
            response.streamCard = null
        }
    }

    /**
     * Whether the current dialog was flagged by Dialog.IllegalContent. It is set true there, reset
     * on Nlp.StartAnswer and Nlp.StartPreStream, and read by onDialogIllegal and by the
     * FinishStream path, where it turns off speaking of the final text.
     */
    private var dialogIsIllegal = false

    fun dialogIllegalStatusChange(dialogId: String?,illegal:Boolean) {
        aiLogi(TAG, "dialogIllegalStatusChange $illegal,$dialogId")
        // The dialog id is only logged; the flag is a single value for the whole processor, not
        // one per dialog.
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
        // Runs for any exception thrown while process() is dispatching. The dialog gets a Failed
        // result, a JSON UnResponseInfo holding the current time and the exception text is
        // tracked, and then all open stats tracking is ended, not just this dialog's.
        EventStatsManager.recordResult(dialogId, ProcessResult.Failed)
        EventTrack.onEventTrack(dialogId, EventTrackKv.UNRESPONSE_INFO, Gson().toJson(UnResponseInfo(System.currentTimeMillis(), e.toString())))
        aiLogE(TAG, "指令处理异常: ${header.fullName}", e)
        EventStatsManager.endAllTracking()
    }

    private val mPhoneCallProcessor = lazy(PhoneCallProcessorFactory(this))

    fun handleStreamDialogEnter(
        sessionId: String,
        eventId: String,
        streamDialogType: FullScreenTemplate.StreamDialogType,

        instruction: Instruction<*>
    ) {
        val engine = AiSpeechEngine.INSTANCE

        // The cast assumes the header is an InstructionHeader; the dialog id itself may be null.
        val dialogId = (instruction.header as InstructionHeader).dialogId.getOrNull()

        // Picks the position label passed to the engine: ROLE_PLAY_SKILL maps to ROLE_PLAY,
        // ENGLISH_TEACHER_SKILL and AGENT_SKILL map to AGENT, and every other type maps to
        // Standby.
        val position: String = when (streamDialogType) {
            FullScreenTemplate.StreamDialogType.ROLE_PLAY_SKILL -> "ROLE_PLAY"
            FullScreenTemplate.StreamDialogType.ENGLISH_TEACHER_SKILL,
            FullScreenTemplate.StreamDialogType.AGENT_SKILL -> "AGENT"
            else -> "Standby"
        }
        // The card and page configs come from the last LLMRichContent and StreamDialog seen, so
        // their values depend on instructions processed earlier; either may still be null.
        engine.onStreamDialogEnter(
            sessionId,
            dialogId,
            position,
            streamDialogType.name,
            streamCardConfig,
            streamPageConfig,
            lLMRichContentCache.toString()
        )

        // Callers pass the dialog id here as eventId, so Success is recorded against that dialog.
        EventStatsManager.recordResult(
            eventId, ProcessResult.Success
        )
    }




    // Dialog.Reject 不算正常指令
    fun isNormalInstructions(instructions: Instruction<*>?): Boolean {
        // The name comparison ignores case, and a null instruction or name counts as normal.
        return !"Dialog.Reject".equals(instructions?.fullName, true)
    }


    fun onDialogIllegal(instruction: Instruction<*>) {
        aiLogi(this, "InstructionProcessor", "onDialogIllegal $dialogIsIllegal")
        // Acts only when the illegal flag is set. Both Nlp.FinishAnswer and Nlp.FinishStream call
        // it, so each of those endings reports the flag with the ending instruction's transaction
        // and dialog ids.
        if (dialogIsIllegal) {
            val engine = AiSpeechEngine.INSTANCE
            val transactionId = (instruction.header as InstructionHeader).transactionId.getOrNull()
            val dialogId = (instruction.header as InstructionHeader).dialogId.getOrNull()
            engine.onDialogIllegal(
                transactionId,
                dialogId
            )
        }
    }

    fun onNlpFinishAnswer(
        sessionId: String?,
        header: InstructionHeader,
        instructions: List<Instruction<*>?>
    ) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "onNlpFinishAnswer:" + instructions.size)
        }
        // Works on the list collected since Nlp.StartAnswer. For non-stream delivery, StartAnswer,
        // Speak and FinishAnswer give a size of 3 and the checks run; StartAnswer followed
        // directly by FinishAnswer gives a size of 2 and nothing happens.
        if (instructions.size > 2) {
            // A single Dialog.Reject anywhere in the list stops the whole method, so focus is not
            // abandoned and onNlpEnter is not called.
            instructions.forEach {
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "handleNlpCmdValid instruction:" + it?.fullName)
                }
                if ("Dialog.Reject".equals(it?.fullName, true)) {
                    aiLogW(this, "InstructionProcessor", "it has Dialog.Reject")
                    return
                }

            }

            // TTS为空且为首轮对话时，通知abandon焦点
            val ttsHasSpeech = TtsDependency.hasTtsSpeech()
            if (!ttsHasSpeech && AiSpeechEngine.INSTANCE.isFirstDialogRound()) {
                AudioFocusState.doFocusAbandon(
                    AiSpeechEngine.INSTANCE.appContext, "Nlp.FinishStream tts is empty."
                )
            }
            // sessionId here carries the dialog id that processNlp passes in.
            AiSpeechEngine.INSTANCE.onNlpEnter(sessionId, header.getFullName(), false)
        }

    }

    fun parseImageParams(imageParam: Optional<*>): String {
        if (LOG_DEBUG) {
            mLogHooker?.d(
                TAG_PREFIX + "InstructionProcessor", "parseImageParams，imageParam = " + imageParam.toString() + "}"
            )
        }
        // Each field falls back to an empty string when its Optional is empty. The payload is cast
        // with as, so a value that is not an Application.ImageParam throws and is caught below,
        // leaving the JSON with whatever fields were already put, possibly none.
        val json = JSONObject()
        try {
            json.put("type", (imageParam.getOrNull() as Application.ImageParam?)?.circleImageType?.getOrNull()?.name ?: "")
            json.put("minLen", (imageParam.getOrNull() as Application.ImageParam?)?.imageLength?.getOrNull() ?: "")
            json.put("quality", (imageParam.getOrNull() as Application.ImageParam?)?.imageQualityRate?.getOrNull() ?: "")

            // 正确处理可选的布尔值，不使用force unwrap
            val isSkipOcr =
                if ((imageParam.getOrNull() as Application.ImageParam?)?.isSkipOcr()?.getOrNull() == true) "1" else "0"
            json.put("isSkipOcr", isSkipOcr)

            // resizeRatio is always the fixed string "1".
            json.put("resizeRatio", "1")

            // 处理imageCropInfo字段
            val imageCropInfo = (imageParam.getOrNull() as Application.ImageParam?)?.imageCropInfo?.getOrNull()
            if (imageCropInfo != null) {
                try {
                    // 将ImageCropInfo对象转换为JSON字符串并添加到JSONObject中
                    val cropInfoJson = LiteJsonUtils.toJson(imageCropInfo)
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
        // Example: an ImageParam holding only a skip-OCR flag of true yields empty strings for
        // type, minLen and quality, isSkipOcr "1", resizeRatio "1", and no cropInfo key.
        return json.toString()
    }

    /**
     * Scans the instructions embedded in a General.Push, then starts upload handling; eventId is
     * the push's dialog id. When several UploadResource entries appear, the last one's payload and
     * dialog id win.
     */
    fun parsePushInstruction(eventId: String, instructions: List<Instruction<*>>) {
        var requestId = ""
        var commandId = ""
        var hasSpeechSynthesizer = false
        var hasNlpStartAnswer = false
        var uploadResource: Application.UploadResource? = null
        var speechSynthesizerText: String? = null
        var uploadResourceHeader: InstructionHeader? = null

        // Each entry is tested against every name in turn, so one instruction can set several
        // flags. Order matters only for UploadResourceResult, which uses the requestId of an
        // UploadResource seen before it, or the empty string when none was seen.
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
                // A later Speak overwrites the commandId and text taken from an earlier one.
                commandId = instruction.id
                val speakPayload = instruction.payload as? SpeechSynthesizer.Speak
                speechSynthesizerText = speakPayload?.text  // 保存SpeechSynthesizer的文本

                if (LOG_DEBUG) {
                    val dialogId = instruction.header?.dialogId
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
                    this.transactionId = instruction.header?.transactionId?.getOrNull()
                    this.commandId = instruction.id
                    this.dialogId = dialogId
                    this.toastText = toastText
                    instructionJson = instruction.toString()
                    startTime = instructionStartTime
                }

            }

            // 处理通讯录相关指令
            if ("Phone.FetchContactsMatch".equals(instruction?.fullName, true)) {
                val dialogId = instruction?.header?.dialogId?.getOrNull()
                aiLogi(this, "InstructionProcessor", "=tel= parsePushInstruction: 检测到 Phone.FetchContactsMatch, dialogId=$dialogId")
                // Contact matching runs at once inside the scan, not after the loop.
                mPhoneCallProcessor.value.process(
                    instruction?.header,
                    dialogId,
                    instruction
                )
            }
            if ("Application.UploadResource".equals(instruction?.fullName, true)) {
                val uploadResourceStartTime = System.currentTimeMillis()
                uploadResource = instruction.payload as? Application.UploadResource
                uploadResourceHeader = instruction.header
                // requestId is the dialog id from the UploadResource header, empty when absent;
                // checkHasImageProcessing then cancels any image question still running for
                // another dialog.
                requestId = uploadResourceHeader?.dialogId?.getOrNull() ?: ""
                checkHasImageProcessing(requestId)
                // 设定图文
                ImageEventCache.isThinkWithImage = true

                // 记录Application.UploadResource指令的处理结果
                EventTrack.trackInstructionProcessorResultEvent(
                    requestId = requestId,
                    commandId = instruction.id,
                    name = "Application.UploadResource",
                    status = "success",
                    type = "CERTAINLY",
                    startTime = uploadResourceStartTime,
                    endTime = System.currentTimeMillis()
                )
            } else {
                // Every instruction that is not an UploadResource records Filtered under eventId,
                // including the Speak, StartAnswer and Toast entries handled above.
                EventStatsManager.recordResult(
                    eventId, ProcessResult.Filtered
                )
            }

            if ("Application.UploadResourceResult".equals(instruction?.fullName, true)) {
                val uploadResourceResultStartTime = System.currentTimeMillis()

                // 记录Application.UploadResourceResult指令的处理结果
                EventTrack.trackInstructionProcessorResultEvent(
                    requestId = requestId,
                    commandId = instruction.id,
                    name = "Application.UploadResourceResult",
                    status = "success",
                    type = "CERTAINLY",
                    startTime = uploadResourceResultStartTime,
                    endTime = System.currentTimeMillis()
                )
            }
        }

        // 如果没有UploadResource，直接返回
        if (requestId.isEmpty() || uploadResource == null) {
            // An UploadResource without a dialog id also ends here; in both cases no Success is
            // recorded for the push.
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
            // Middle TTS plays only when the push held both a Speak with non-empty text and a
            // Nlp.StartAnswer. For example, a Speak plus an UploadResource with no StartAnswer
            // takes the else branch and sets pushType to 1.
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + "InstructionProcessor",
                    "=pic= parsePushInstruction: 两个条件都满足，开始TTS播放, text = $speechSynthesizerText, dialogId = $requestId"
                )
            }
            // Any sound from SoundPlayer is stopped before the middle TTS is requested.
            SoundPlayer.INSTANCE.stop()
            ImageTrackTimeHelper.trackStartStream("中间tts播放")
            // ttsStartTime is captured before the request, so the completion callback measures
            // from this moment.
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
                        // When ImageEventCache.isSkipResumeEvent is set, the callback returns
                        // before it sets isMiddleTtsCompleted, so that flag stays unchanged.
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
                        // process is the completion time minus ttsStartTime: a TTS started at 1000
                        // ms and completed at 3500 ms reports 2500.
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
            // These tracking calls and the nlp_wait dialog node run right after the TTS request is
            // made, without waiting for playback to end.
            ImageTrackTimeHelper.trackTTSReceive(
                ImageEventCache.successResult, "中间tts播放"
            )
            ImageTrackTimeHelper.trackTTSPlay("中间tts播放", false)
            EngineStateMachine.onDialogNode("nlp_wait", true, true)
            ImageTrackTimeHelper.trackQATimeLineEvent("success", "第一轮埋点")
            // Upload handling starts in both branches; pushType records which branch ran, 2 with
            // middle TTS and 1 without.
            processUploadResource(
                uploadResourceHeader?.transactionId?.getOrNull(),
                requestId,
                uploadResource
            )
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

        // Reached only when an UploadResource with a dialog id was found.
        EventStatsManager.recordResult(
            eventId, ProcessResult.Success
        )
    }

    /**
     * 处理单条指令
     *
     * @param instruction 指令数据
     * @param isStream 是否为流式指令
     */
    override fun process(instruction: Instruction<*>?, isStream: Boolean, engineType: SpeechEngineProxyImpl.Companion.EngineType) {
        // The header is re-read here only for the debug log. The null checks
        // below still guard the real path.
        if (LOG_DEBUG) {
            val instructionHeader: InstructionHeader? = instruction?.header
            val namespace: String? = instructionHeader?.name
            mLogHooker?.run { d(TAG_PREFIX+TAG, "PerfStats process instruction = $namespace, isStream = $isStream, engineType = $engineType") }
        }

        // A null instruction or header records Filtered with no dialog id and stops here.
        val header = instruction?.header
        if (instruction == null || header == null) {
            aiLogW(TAG, "process Filtered: instruction = $instruction")
            EventStatsManager.recordResult(null, ProcessResult.Filtered)
            return
        }
        val lastDialogId = header.getDialogId()
        val lastDialogIdOrNull = lastDialogId.orNull
        // SpeechRecognizer and System instructions are left out of the executed-instruction count,
        // so recognizer and system traffic does not inflate it.
        val namespace = header.getNamespace()
        if (namespace != "SpeechRecognizer" && namespace != "System") {
            EventTrack.onEventIncrease(lastDialogIdOrNull, EventTrackKv.STATE_EXEC_INS_TOTAL)
        }
        // Stream instructions are not collected, so the list reflects only non-stream delivery
        // when onNlpFinishAnswer inspects it.
        if (!isStream) {
            instructions.add(instruction)
        }
        // Only exceptions raised while a handler is on this call's stack reach the catch; work
        // that TtsDependency or an asynchronous callback runs later runs outside it.
        try {
            val namespace: String? = header.getNamespace()
            if (namespace != null) {
                when (namespace) {
                    "Alerts" -> mRemindProcessor.process(header, lastDialogIdOrNull, instruction)
                    "AudioPlayer" -> {
                        if (LOG_DEBUG) {
                            mLogHooker?.run { d(TAG_PREFIX+TAG, "processPlayTask processAudioPlayer") }
                        }
                        // The same task fills both the onStopTask and dependencyTask slots, so the
                        // command that runs does not depend on which path TtsDependency takes.
                        val processPlayTask = { processAudioPlayer(header, lastDialogIdOrNull, instruction) }
                        TtsDependency.processDependencyTask(
                            lastDialogIdOrNull,
                            onStopTask = Runnable(processPlayTask),
                            dependencyTask = Runnable(processPlayTask)
                        )
                    }
                    "Execution" -> {
                        // Execution uses the TtsDependency overload that takes no separate stop
                        // task.
                        TtsDependency.processDependencyTask(lastDialogIdOrNull) { processExecution(header, lastDialogIdOrNull, instruction) }
                    }
                    "Application" -> processApplication(header, lastDialogIdOrNull, instruction)
                    "Dialog" -> {
                        // Dialog.Finish is handed to chainAfterDependencyTask instead of running
                        // inline, which defers the response-map removal in processDialog; all
                        // other Dialog payloads run at once.
                        if (instruction.payload is Dialog.Finish) {
                            TtsDependency.chainAfterDependencyTask(lastDialogIdOrNull) { processDialog(header, lastDialogIdOrNull, instruction) }
                        } else {
                            processDialog(header, lastDialogIdOrNull, instruction)
                        }
                    }
                    "General" -> processGeneral(header, lastDialogIdOrNull, instruction)
                    "MultiModal" -> processMultiModal(header, lastDialogIdOrNull, instruction)
                    "Nlp" -> processNlp(header, lastDialogIdOrNull, instruction, isStream, engineType)
                    "Offline" -> processOffline(instruction)
                    "Phone" -> processPhoneInstruction(header, lastDialogIdOrNull, instruction)
                    "PlaybackController" -> {
                        // The playback task receives an empty string when the dialog id is null.
                        val processPlaybackTask = ProcessPlaybackTaskAction(this, header, lastDialogIdOrNull.orEmpty(), instruction)
                        TtsDependency.processDependencyTask(
                            lastDialogIdOrNull,
                            onStopTask = Runnable(processPlaybackTask),
                            dependencyTask = Runnable(processPlaybackTask)
                        )
                    }
                    "SpeechRecognizer" -> processSpeechRecognizer(header, lastDialogIdOrNull, instruction)
                    "Speaker" -> processSpeaker(header, lastDialogIdOrNull, instruction)
                    "System" -> processSys(header, lastDialogIdOrNull, instruction)
                    "SpeechSynthesizer" -> processSpeechSynthesizer(header, lastDialogIdOrNull, instruction, isStream)
                    "Template" -> processTemplate(header, lastDialogIdOrNull, instruction)
                    "WearableController" -> processWearableController(lastDialogIdOrNull, instruction)
                    else -> processOther(header, lastDialogIdOrNull, instruction)
                }
            } else {
                processOther(header, lastDialogIdOrNull, instruction)
            }
        } catch (e: Exception) {
            handleProcessError(e, lastDialogIdOrNull, header)
        }

    }

    /**
     * Application instructions go through the lazily built dispatcher. A false return records
     * Filtered; a true return records nothing here.
     */
    fun processApplication(header: InstructionHeader, lastDialogId: String?, instruction: Instruction<*>?) {
        if (LOG_DEBUG) {
            mLogHooker?.run { d(TAG_PREFIX+TAG, "processApplication:null,${instruction.toString()}") }
        }

        // 使用指令分发器处理
        val result = instructionDispatcher.value.dispatch(instruction)
        if (!result) {
            EventStatsManager.recordResult(lastDialogId, ProcessResult.Filtered)
            aiLogi("忽略处理:${header.fullName}")
        }

    }

    /**
     * 处理 AudioPlayer
     */
    fun processAudioPlayer(header: InstructionHeader, lastDialogId: String?, instruction: Instruction<*>?) {
        // Each supported payload returns after its own handling, so only unsupported payloads, and
        // a Play or PlayApp whose audioItems is null, reach the Filtered record at the end. The
        // PlayApp and favourite paths record nothing on success themselves.
        if (LOG_DEBUG) {
            mLogHooker?.run { d(TAG_PREFIX+TAG, "processAudioPlayer:${instruction.toString()}") }
        }
        val payload = instruction?.payload
        when (payload) {
            is AudioPlayer.Play -> {
                payload.audioItems?.let {
                    val urls = mutableListOf<String>()
                    // Items with an empty URL are dropped; if all are empty, an empty list is
                    // still passed on and Success is recorded.
                    for (item in it) {
                        if (item.stream.url.isNotEmpty()) {
                            urls.add(item.stream.url)
                        }
                    }
                    // The pending long-audio mark is set before the URLs reach the callback.
                    RequestContextHolder.markPendingLongAudio("AudioPlayer.Play LONG_AUDIO")
                    ImageTrackTimeHelper.trackTTSReceive(ImageEventCache.successResult, "AudioPlayer.Play");
                    callback.onReceiveTtsUrl(lastDialogId, urls, SpeechEngineProxyImpl.Companion.AudioType.LONG_AUDIO)
                    EventStatsManager.recordResult(lastDialogId, ProcessResult.Success)
                    return
                }
            }

            is AudioPlayer.PlayApp -> {
                val audioItems = payload.audioItems
                if (audioItems != null) {
                    val streamVolume = AudioHelper.streamVolume(context, AudioManager.STREAM_MUSIC)
                    // A STREAM_MUSIC volume of 0 blocks playback: an exec-failed event with its
                    // literal error code is tracked, Failed is recorded, and nothing plays.
                    if (streamVolume == 0) {
                        // 音量为零暂时不播放
                        if (LOG_DEBUG) {
                            mLogHooker?.run { d(TAG_PREFIX+TAG, "媒体音量为0，阻止播放音频") }
                        }
                        EventTrack.onEventError(
                            lastDialogId,
                            EventTrackKv.STATE_NLP_EXEC_FAILED,
                            header.fullName,
                            18,
                            "当前静音，无法播放音频"
                        )
                        EventStatsManager.recordResult(lastDialogId, ProcessResult.Failed)
                        return
                    }


                    when (payload.app.pkgName) {
                        "com.ximalaya.ting.android" -> {
                            // The hard-coded radio package must be installed; otherwise a spoken
                            // not-installed tip plays and Failed is recorded.
                            if (!PmUtils.isAppInstalled(context, "com.ximalaya.ting.android")) {
                                AiSpeechEngine.INSTANCE.startTts(context.getString(R.string.tips_music_error_not_install, context.getString(R.string.cp_xmly_music)))
                                // 未安装，取消播放
                                EventStatsManager.recordResult(lastDialogId, ProcessResult.Failed)
                                return
                            }
                            val audioIds = audioItems.map { it.audioId }
                            // Authorization is requested with an empty callback, and playback is
                            // requested right after it without waiting for the result.
                            if (!RadioApiService.INSTANCE.isAuthSuccess()) {
                                RadioApiService.INSTANCE.doAuthQuest(context, payload.app.pkgName) { }
                            }
                            RadioApiService.INSTANCE.setRequestId(lastDialogId)
                            // Playback starts at index 0 of the audio id list; the callback only
                            // logs and tracks on code 0 and records no result.
                            RadioApiService.INSTANCE.playListAtIndex(ArrayList(audioIds), 0) { _, code, _ ->
                                if (code == 0) {
                                    mLogHooker?.i(TAG_PREFIX+TAG, " playApp-----播放收听列表")

                                    ImageTrackTimeHelper.trackTTSReceive(ImageEventCache.successResult, header.getFullName())
                                }
                            }
                        }

                        else -> {
                            mLogHooker?.i(TAG_PREFIX+TAG, " playApp-----播放音乐")
                            val fullName = header.fullName
                            // Any other package goes to the music service with the whole id list
                            // starting at index 0; PlayItemsResultCallback gets the dialog id
                            // (empty when null) and the header's full name.
                            val audioIds = audioItems.map { it.audioId }
                            // 歌单播放
                            MusicApiService.INSTANCE.playListAtIndex(payload.app.pkgName, ArrayList(audioIds), 0, lastDialogId ?: "",
                                PlayItemsResultCallback(this, lastDialogId ?: "", fullName, ArrayList(audioIds)))
                        }

                    }
                    // For PlayApp, the result is recorded by the asynchronous callbacks, and this
                    // return keeps the Filtered record from running.
                    return
                }
            }

            is AudioPlayer.PlayFavorites -> {
                val playFavorites = payload
                // A missing app name is null here and falls into the music-service branch, which
                // receives the null package.
                val targetPkg = playFavorites.appName.orNull
                when (targetPkg) {
                    "com.ximalaya.ting.android" -> {
                        if (!PmUtils.isAppInstalled(context, "com.ximalaya.ting.android")) {
                            // 未安装，取消播放
                            AiSpeechEngine.INSTANCE.startTts(context.getString(R.string.tips_music_error_not_install, context.getString(R.string.cp_xmly_music)))
                            EventStatsManager.recordResult(lastDialogId, ProcessResult.Failed)
                            return
                        }
                        RadioApiService.INSTANCE.setRequestId(lastDialogId)
                        // Favourites start at index 0 with the payload type's enum name; only a
                        // code 0 result is logged and tracked.
                        RadioApiService.INSTANCE.playFavouriteList(0, playFavorites.type.name) { p1, code, msg ->
                            if (code == 0) {
                                mLogHooker?.i(TAG_PREFIX+TAG, "$TAG playApp-----播放收藏列表")
                                ImageTrackTimeHelper.trackTTSReceive(ImageEventCache.successResult, header.getFullName())
                            }
                        }
                    }

                    else -> {
                        MusicApiService.INSTANCE.playFavouriteList(
                            targetPkg,
                            0, playFavorites.type.name, FavouriteMusicCallback(header, this, lastDialogId.orEmpty())
                        )
                    }
                }
                // Both branches return without recording a result here.
                return

            }

            is AudioPlayer.AddToFavorites -> {
                val addToFavorites = payload
                val targetPkg = addToFavorites.appName.orNull
                when (targetPkg) {
                    "com.ximalaya.ting.android" -> {
                        // The current track is looked up and added through RadioApiService.
                        RadioApiService.INSTANCE.curSong(true, AddToFavouriteTrackCallback(header, this, lastDialogId.orEmpty()))
                    }

                    else -> {
                        // Non-radio targets look up the current song through the music service; a
                        // missing app name becomes the empty string here, unlike in the
                        // PlayFavorites branch.
                        MusicApiService.INSTANCE.curSong(true, AddToFavouriteSongHandler(this, targetPkg.orEmpty(), lastDialogId.orEmpty(), header))
                    }
                }
                // The result is recorded by the favourite callbacks.
                return

            }

            is AudioPlayer.CancelFromFavorites -> {
                val cancelFromFavorites = payload
                val targetPkg = cancelFromFavorites.appName.orNull
                when (targetPkg) {
                    "com.ximalaya.ting.android" -> {
                        // This mirrors the add branch through RadioApiService.
                        RadioApiService.INSTANCE.curSong(true, CancelRadioFavouriteHandler(header, this, lastDialogId.orEmpty()))
                    }

                    else -> {
                        // A missing app name becomes the empty string, as in the add branch.
                        MusicApiService.INSTANCE.curSong(true, CancelMusicFavouriteHandler(this, targetPkg.orEmpty(), lastDialogId.orEmpty(), header))
                    }
                }
                // Like the add branch, the callbacks record the result, and this return skips
                // Filtered.
                return

            }
        }
        // Reached by unsupported payloads and by a Play or PlayApp whose audioItems is null.
        EventStatsManager.recordResult(lastDialogId, ProcessResult.Filtered)
    }

    /**
     * Dialog
     */
    fun processDialog(header: InstructionHeader?, dialogId: String?, instruction: Instruction<*>?) {
        // Dialog.Finish and Dialog.IllegalContent record no result here; Finish instead ends
        // tracking for the dialog and drops its DialogResponse.
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "processDialog:" + instruction.toString())
        }
        when (instruction?.payload) {
            is Dialog.Reject -> {
                // Timing uses the instruction's own header dialog id while the engine call uses
                // the dialogId parameter; process() derives both from the same header.
                EventTrack.onEventTrackTime(
                    instruction.header?.dialogId?.getOrNull(),
                    EventTrackKv.REJECT_RECOGNIZE_INS_RECEIVED
                )
                AiSpeechEngine.INSTANCE.onDialogReject(dialogId)
                EventStatsManager.recordResult(header?.dialogId?.getOrNull(), ProcessResult.Success)
            }
            is Dialog.Finish -> {
                EventStatsManager.endTracking(dialogId)
                // Removing the entry discards any streamed text still buffered for this dialog; a
                // later instruction with the same id recreates an empty entry through
                // getOrCreateDialogResponse.
                dialogId?.let { dialogResponseMap.remove(it) }
            }
            is Dialog.ExitMultipleTurn -> {
                // While the isAlipayStatus state holds, the exit is ignored unless the inner
                // health state is active.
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
                // The device event is sent at once, while the session finish is deferred through
                // TtsDependency with the same action in both slots.
                AiSpeechEngine.INSTANCE.sendEventToDevice(type = 1)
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
                // Only these code combinations mark the dialog illegal: 411 counts only when
                // isDeleteContent is true, and the other two codes count on their own. For
                // example, code 411 with isDeleteContent false does nothing.
                when {
                    (illegalContent.code.getOrNull() == 411 && illegalContent.isDeleteContent.getOrNull() == true)
                            || illegalContent.code.getOrNull() == 40700001
                            || illegalContent.code.getOrNull() == 40700004
                    -> {
                        dialogIllegalStatusChange(dialogId, true)
                        // With a message present, immersive standby replaces the buffered text
                        // with the message and pushes an update; otherwise the current TTS is
                        // stopped and the message is spoken. A missing message only sets the flag.
                        illegalContent.msg.getOrNull()?.let { msg ->
                            aiLogi(TAG, "IllegalContent stopTts")
                            val dialogResponse = getOrCreateDialogResponse(dialogId)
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
                // Outside immersive standby, an exit for a dialog other than the engine's current
                // request id is Filtered.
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
                // When the engine is idle, in the isAlipayStatus state, or giving voice feedback,
                // the exit is Filtered and nothing is torn down.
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
                    // The session finishes with needContinue and pauseRemote set, and the standby
                    // cache is cleared afterwards.
                    AiSpeechEngine.INSTANCE.finishSession(
                        needContinue = true,
                        reason = "收到云端退出:ExitContinuousDialog.",
                        pauseRemote = true
                    )
                    EventStatsManager.recordResult(
                        header?.dialogId?.getOrNull(),
                        ProcessResult.Success
                    )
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
        // Both cross-device payloads are forwarded through the phone bridge and recorded as
        // Success without waiting for a reply.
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
        // This clear runs before any General payload is handled; the Push path then adds the
        // push's dialog id through processUploadResource, so image upload tracking starts from
        // that id.
        uploadImageDialogId.clear()
        when (instruction?.payload) {
            is General.Push -> {
                val pushInstructions = instruction.payload as General.Push
                // The embedded instructions are decoded by APIUtils, and onNlpEnter is called
                // before they are scanned.
                val instructions = APIUtils.readInstructions(pushInstructions.instructions)
                AiSpeechEngine.INSTANCE.onNlpEnter(dialogId, header.fullName, false)
                @Suppress("UNCHECKED_CAST")
                parsePushInstruction(dialogId.orEmpty(), instructions as List<Instruction<Any>>)
            }
            is General.Preprocess -> {
                val preprocess = instruction.payload as General.Preprocess
                val instructions = APIUtils.readInstructions(preprocess.instructions)
                instructions.forEach {
                    // Each embedded instruction records its own result under the outer dialog id:
                    // UploadMultiModal sends device event type 2 and counts as Success, and any
                    // other name counts as Filtered.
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
                // Without a dialog id, the upload event is skipped and Filtered is recorded.
                dialogId?.let {
                    //多模态上传
                    AiSpeechEngine.INSTANCE.onUploadMultiModalEvent(header.transactionId?.getOrNull(), it)
                    EventStatsManager.recordResult(header.dialogId?.getOrNull(), ProcessResult.Success)
                } ?: EventStatsManager.recordResult(header.dialogId?.getOrNull(), ProcessResult.Filtered)
            }
            is MultiModal.FileUploadResult -> {
                // Only the first upload info in the list is read; an empty list records Filtered.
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
                    // UPLOADING and UNKNOWN are interim states; any other status with a dialog id
                    // ends the upload round. For example, after a push for d1 added d1, a success
                    // result for d2 gives uploadRequestId d1 and uploadEventId d2; with nothing
                    // added before, both are d2. The list is cleared afterwards.
                    if (it.uploadStatus != MultiModal.FileUploadStatus.UPLOADING && it.uploadStatus != MultiModal.FileUploadStatus.UNKNOWN && dialogId != null) {
                        uploadImageDialogId.add(dialogId)
                        when (it.uploadStatus) {
                            MultiModal.FileUploadStatus.UPLOAD_SUCCESS -> {
                                EventTrack.trackImageQAEvent(
                                    uploadRequestId = uploadImageDialogId.first(),
                                    uploadEventId = uploadImageDialogId.last(),
                                    uploadResult = "UPLOAD_SUCCESS"
                                )
                                ImageTrackTimeHelper.buildTimeline(
                                    "image_upload",
                                    "net_upload_img_end",
                                    result = 0,
                                    description = "网络上传图片结束"
                                )
                            }
                            MultiModal.FileUploadStatus.UPLOAD_FAILED  -> {
                                EventTrack.trackImageQAEvent(
                                    uploadRequestId = uploadImageDialogId.first(),
                                    uploadEventId = uploadImageDialogId.last(),
                                    uploadResult = "UPLOAD_FAILED"
                                )
                                ImageTrackTimeHelper.buildTimeline(
                                    "image_upload",
                                    "net_upload_img_end",
                                    result = 1,
                                    description = "网络上传图片结束"
                                )
                            }
                            else                                       -> {}
                        }
                        uploadImageDialogId.clear()
                    }
                } ?: EventStatsManager.recordResult(header.dialogId?.getOrNull(), ProcessResult.Filtered)
            }
            is MultiModal.MultiModalModelConfig -> {
                //上报多模态流已启动
                val deviceId = if (header.transactionId?.isPresent() == true) {
                    header.transactionId?.get().toString()
                } else MMKVUtils.decodeString("KEY_ENGLISH_TEACHER")
                // The id is the transaction id when present, otherwise the id stored under
                // KEY_ENGLISH_TEACHER by the English-teacher stream dialog; with neither, no event
                // is posted.
                deviceId?.let {
                    AiSpeechEngine.INSTANCE.postMediaStreamStartedEvent(
                        instruction.payload as MultiModal.MultiModalModelConfig,
                        it
                    )
                }
                // This branch returns without recording a result.
                return
            }
            else                                -> {
                EventStatsManager.recordResult(header.dialogId?.getOrNull(), ProcessResult.Filtered)
            }
        }
    }

    /**
     * Created on first access by a factory that receives this processor; process routes Alerts to
     * it and processNlp reads its remindPointData.
     */
    val mRemindProcessor: RemindProcessor by lazy(RemindProcessorFactory(this))


    /**
     * Every Nlp payload first updates the engine's transaction and dialog ids. isDirectMode is
     * process()'s isStream flag, and it selects the streamed-response handling in StartStream and
     * FinishStream.
     */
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
                // A new answer clears any illegal flag left by the previous dialog.
                dialogIllegalStatusChange(dialogId, false)
                // If tracking was open for another dialog, it is marked cancelled and ended before
                // this dialog takes over lastDialogId.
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
                // process() already appended this instruction for non-stream delivery; clearing
                // and re-adding leaves the list holding only StartAnswer.
                instructions.clear()
                instructions.add(instruction)
                EventTrack.onEventTrackTime(dialogId,EventTrackKv.NLP_START_ANSWER)
                ImageTrackTimeHelper.trackStartStream("Nlp.StartAnswer")
                if(!isAlipayStatus()){
                    TtsDependency.resetTtsTtsSpeechFlag(parent.fullName)
                }


                // A pending reminder point for this dialog is consumed once: its entry is removed
                // and a ReminderSession_End event with the rid is tracked, using the configured
                // event id when it is non-empty and the literal fallback otherwise.
                if (mRemindProcessor.remindPointData.keys.isNotEmpty() &&
                    mRemindProcessor.remindPointData.keys.contains(dialogId)
                ) {
                    val rid =
                        mRemindProcessor.remindPointData[dialogId]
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
                // The list is copied, so later additions do not change what onNlpFinishAnswer
                // inspects.
                onNlpFinishAnswer(dialogId, parent, instructions.toList())
                onDialogIllegal(instruction)
                val eventInfo: MutableMap<String, String> = HashMap()
                eventInfo["monitor_id"] = "client_timestamp"
                // A ContextUpdate with incremental update enabled is posted only when the header
                // carries a transaction id; no result is recorded for FinishAnswer.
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
                    // Unlike getOrCreateDialogResponse, this always installs a fresh response,
                    // discarding any earlier buffers under the same id.
                    val newResponse = DialogResponse(dialogId)
                    dialogResponseMap[dialogId] = newResponse
                    if (LOG_DEBUG) {
                        MLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "StartPreStream: 创建新的DialogResponse for dialogId=$dialogId")
                    }
                }

                EventTrack.onEventTrackTime(dialogId,EventTrackKv.START_PRE_STREAM_TIME)
                // A TTS still speaking from before is stopped, except in the isAlipayStatus state
                // or in immersive standby.
                if (AiSpeechEngine.INSTANCE.isTtsSpeaking && !isAlipayStatus() &&
                    !EngineStateMachine.isStandByImmersive()) {
                    AiSpeechEngine.INSTANCE.stopTts(
                        null,
                        SpeechEngineProxyImpl.Companion.TtsStopOptions(
                            "enterNlp", null, null, null
                        )
                    )
                }
                AiSpeechEngine.INSTANCE.onNlpEnter(dialogId, parent.fullName, true)
                // Requests from the IMAGE engine enter nlp_wait silently. Other requests enter it
                // with a sound unless in the isAlipayStatus state or immersive standby, where no
                // node change happens at all.
                if(engineType ==  SpeechEngineProxyImpl.Companion.EngineType.IMAGE){
                    EngineStateMachine.onDialogNode(node = "nlp_wait", isPlaySound = false)
                }else if(!isAlipayStatus()&&!EngineStateMachine.isStandByImmersive()){
                    EngineStateMachine.onDialogNode(node = "nlp_wait", isPlaySound = true)
                }
                if(!isAlipayStatus()){
                    TtsDependency.resetTtsTtsSpeechFlag(parent.fullName)
                }
                // Audio focus is requested on every StartPreStream, whichever branch ran above.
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
                    // In direct mode, the earlier message and buffer are cleared so this stream
                    // starts empty; the response object itself is kept.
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
                // The engine leaves the NLP state before the final text below is flushed.
                AiSpeechEngine.INSTANCE.onNlpExit(dialogId, parent.fullName, isDirectMode)
                onDialogIllegal(instruction)
                val response = getOrCreateDialogResponse(dialogId)
                if (isDirectMode && response != null) {
                    // finalMarkDown is the Base64 of the display text's UTF-8 bytes and is used
                    // only when a message exists. If isFinished was set, the termination marker is
                    // appended to displayText itself and the flag is reset, so the marker is added
                    // once. Example: the text hi encodes to aGk=.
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
                    // An empty display text skips the flush; in that case, during a continuous
                    // dialog's first round, audio focus is abandoned.
                    response.displayText.toString().takeIf { it.isNotEmpty() }?.let { text ->
                        when (val message = response.message) {
                            null -> {
                                // With no stored message, a toast carrying the termination marker
                                // is generated as the instruction text and the full display text
                                // is sent, but only while the response still shows this dialog.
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
                                // A ToastStream message is rewritten in place with the Base64
                                // markdown before its toString() is sent.
                                if (message.getPayload() is Template.ToastStream) {
                                    val toast = message.getPayload() as Template.ToastStream
                                    toast.markdownText = finalMarkDown
                                }

                                val isSame = isSameDialogId(dialogId ?: "", response)
                                if (isSame) {
                                    // The fourth argument is !dialogIsIllegal, so a dialog flagged
                                    // illegal sends its final text with that argument false.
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
                        if (EngineStateMachine.isContinuousDialog() && AiSpeechEngine.INSTANCE.isFirstDialogRound) {
                            AudioFocusState.doFocusAbandon(AiSpeechEngine.INSTANCE.appContext,"Nlp.FinishStream tts is empty.")
                        }
                    }
                }
                // clearStreamCache runs for every FinishStream, but it clears buffers only in
                // direct mode for a matching dialog.
                clearStreamCache(dialogId, isDirectMode)
            }

            is Nlp.LargeLanguageModelContent -> {
                // The bottom explanation is null when its Optional is empty.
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
        // Only Offline.CloudStop is handled; any other payload is ignored and records no result.
        when (val payload = instruction?.payload) {
            is Offline.CloudStop -> {
                val stopAudioDuration = payload.stopAudioDuration.getOrNull()
                val currentRoundUsedAudioDuration = payload.currentRoundUsedAudioDuration.getOrNull()
                // Both durations must be present. The remaining value is stop minus used: 60000
                // and 15000 give 45000. Both processors get the raw pair and the engine gets the
                // difference; no result is recorded.
                if (stopAudioDuration != null && currentRoundUsedAudioDuration != null) {
                    val remainAudioDuration = (stopAudioDuration - currentRoundUsedAudioDuration)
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




    // 历史消息，保存一份完整的payload

    fun processOther(
        header: InstructionHeader,
        transactionId: String?,
        instruction: Instruction<*>?
    ) {
        // The parameter named transactionId receives the dialog id from process(). Only Navigate
        // EXIT and the listed StreamDialog types return early; other Navigate and StreamDialog
        // payloads record Filtered at the end, and any other payload returns with nothing
        // recorded.
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "processOther:" + instruction?.toString())
        when (val payload = instruction?.payload) {
            is UIController.Navigate -> {
                // EXIT is ignored in the isAlipayStatus state and falls through to Filtered.
                if (payload.operation == UIController.NavigateOp.EXIT && !isAlipayStatus()
                ) {
                    ImageTrackTimeHelper.trackUserQueryExit()
                    EventStatsManager.recordResult(transactionId, ProcessResult.Success)

                    // The session is finished before the exit tip is sent, and the current
                    // long-audio playing state is passed along.
                    AiSpeechEngine.INSTANCE.finishSession(
                        needSpeak = true,
                        reason = "收到云端退出:UIController.NavigateOp.EXIT.",
                        isLongAudioPlaying = AiSpeechEngine.INSTANCE.isLongAudioPlaying()
                    )

                    // With no dialog id there is no generated exception instruction, and its
                    // toString() passes the text null as the instruction text.
                    val sysExceptionInstruction =
                        if (transactionId == null) null else AiSpeechEngine.INSTANCE.generateSysExceptionInstruction(
                            0,
                            context.getString(R.string.tip_exit_with_no_toast),
                            transactionId
                        )

                    AiSpeechEngine.INSTANCE.onTextResponseSynthesizer(
                        transactionId = header.transactionId?.getOrNull(),
                        dialogId = transactionId,
                        text = context.getString(R.string.tip_exit_with_no_toast),
                        isNeedSpeak = true,
                        instructionText = sysExceptionInstruction.toString()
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

                    return
                }
            }


            //枢纽好用户态(枢纽新增的)
            is FullScreenTemplate.StreamDialog -> {
                // The page config is replaced only when an avatar is present; otherwise the
                // previous value stays.
                payload.avatar.getOrNull()?.let {
                    val title = it.name.getOrNull() ?: ""
                    val iconUrl = it.icon.getOrNull()?.url ?: ""
                    val welcome = payload.welcome.getOrNull() ?: ""
                    streamPageConfig = Triple(title, iconUrl, welcome)
                }

                val dialogType = payload.dialogType
                when (dialogType) {
                    // 枢纽投影闲聊和枢纽投影填槽
                    FullScreenTemplate.StreamDialogType.ROLE_PLAY_FREE,
                    FullScreenTemplate.StreamDialogType.ROLE_PLAY_FILL -> {
                        if (dialogType == FullScreenTemplate.StreamDialogType.ROLE_PLAY_SKILL) {
                            // skill处理
                            AiSpeechEngine.INSTANCE.updateAlipayDialogID(header.transactionId?.getOrNull())
                        } else {
                            AiSpeechEngine.INSTANCE.enterStandby(dialogType.name)
                        }
                        // 从云端拿到的SkillId塞入缓存
                        InstructionDataTransfer.skillId = payload.skillId.getOrNull()
                        AiSpeechEngine.INSTANCE.onMonitorEvent("dialog_state")

                        // One transaction id serves the rich-content cache header, the
                        // chat-history id and the stream-dialog entry; since getTransactionId may
                        // generate a random id, calling it a second time could give a different
                        // value.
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
                        // The inner health state is entered before processing, and processDialog
                        // reads that state when it handles ExitMultipleTurn.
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
                        // mAlipayProcessor gets the header, the dialog id and the same transaction
                        // id before the stream dialog is entered.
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
                        // Storing the transaction id under KEY_ENGLISH_TEACHER lets
                        // MultiModalModelConfig fall back to it when its own header has no
                        // transaction id.
                        MMKVUtils.encode(
                            "KEY_ENGLISH_TEACHER",
                            transactionId
                        )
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
        // Forwards the whole instruction to the phone bridge with the given id; no result is
        // recorded here.
        phoneBridge.sendInstruction(context, transactionId, instruction)
    }

    // TTS依赖打电话处理
    fun processPhoneInstruction(
        header: InstructionHeader,
        transactionId: String?,
        instruction: Instruction<*>?
    ) {
        // UploadContacts is processed at once, and MakeCall is deferred through TtsDependency with
        // the same call in both slots; any other Phone payload does nothing and records no result.
        val payload = instruction?.payload

        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "=tel= processPhoneInstruction, " + header.name)
        }


        if (payload is Phone.UploadContacts) {
            mPhoneCallProcessor.value.process(header, transactionId, instruction)
        } else if (payload is Phone.MakeCall) {
            TtsDependency.processDependencyTask(
                dialogId = transactionId,
                onStopTask = {
                    mPhoneCallProcessor.value.process(
                        header,
                        transactionId,
                        instruction
                    )
                },
                dependencyTask = {
                    mPhoneCallProcessor.value.process(
                        header,
                        transactionId,
                        instruction
                    )
                }
            )
        }
    }

    override fun processSimple(
        instruction: Instruction<*>?, isStream: Boolean, engineType: SpeechEngineProxyImpl.Companion.EngineType
    ) {
    }

    /**
     * Commands that need something to control check music, radio and both long-audio flags; when
     * none is active, Failed is recorded and a no-resource tip is spoken with the request id.
     */
    fun processPlaybackController(
        header: InstructionHeader, requestId: String?, instruction: Instruction<*>?
    ) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "processPlaybackController:$instruction")

        val payload = instruction?.payload
        when (payload) {
            is PlaybackController.Play -> {
                if (isMusicActive() || isRadioActive() || AiSpeechEngine.INSTANCE.isLongAudioPlaying == true || AiSpeechEngine.INSTANCE.isLongAudioPausing == true) {
                    AiSpeechEngine.INSTANCE.action(header.fullName, payload)
                    EventStatsManager.recordResult(requestId, ProcessResult.Success)
                } else {
                    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "PlaybackController.Play - no active media")
                    EventStatsManager.recordResult(requestId, ProcessResult.Failed)
                    AiSpeechEngine.INSTANCE.startTts(
                        context.getString(R.string.text_tips_no_operation_resources),
                        mapOf("request_id" to requestId.toString())
                    )
                }
            }

            is PlaybackController.ContinuePlaying -> {
                val sceneType = payload.scene?.getOrNull()
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "ContinuePlaying sceneType -> $sceneType")

                // The generic action is skipped only when the scene is MUSIC and the long-audio
                // flag is not explicitly false; a null flag also skips it.
                if (sceneType != PlaybackController.SceneType.MUSIC
                    || AiSpeechEngine.INSTANCE.isLongAudioPlaying == false
                ) {
                    val fullName = header.fullName
                    AiSpeechEngine.INSTANCE.action(fullName, payload as InstructionPayload)
                }

                // Resume order: music when either the saved media type or the scene is MUSIC, then
                // paused long audio (stopping music if it is playing), then a paused music session
                // as the fallback. Success is recorded in every case.
                val currentMediaType = AiSpeechEngine.INSTANCE.getCurrentMediaType()
                if (currentMediaType == SpeechEngineProxyImpl.Companion.AudioType.MUSIC
                    || sceneType == PlaybackController.SceneType.MUSIC
                ) {
                    mLogHooker?.i(TAG_PREFIX + TAG, "ContinuePlaying MUSIC")
                    MusicApiService.INSTANCE.resume()
                    AiSpeechEngine.INSTANCE.saveCurrentMediaType(SpeechEngineProxyImpl.Companion.AudioType.MUSIC)
                } else if (currentMediaType == SpeechEngineProxyImpl.Companion.AudioType.LONG_AUDIO
                    && AiSpeechEngine.INSTANCE.isLongAudioPausing == true
                ) {
                    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "ContinuePlaying LONG_AUDIO")
                    AiSpeechEngine.INSTANCE.resumeMediaPlayer("ContinuePlaying LONG_AUDIO")
                    if (MusicApiService.INSTANCE.isPlaying()) MusicApiService.INSTANCE.stop()
                } else if (MusicApiService.INSTANCE.isPause()) {
                    // sceneType 非 MUSIC 且不是长音频暂停态时，若音乐处于暂停则恢复音乐
                    mLogHooker?.i(TAG_PREFIX + TAG, "ContinuePlaying: fallback resume MUSIC (currentMediaType=$currentMediaType)")
                    MusicApiService.INSTANCE.resume()
                    AiSpeechEngine.INSTANCE.saveCurrentMediaType(SpeechEngineProxyImpl.Companion.AudioType.MUSIC)
                }
                EventStatsManager.recordResult(requestId, ProcessResult.Success)
            }

            is PlaybackController.Pause -> {
                AiSpeechEngine.INSTANCE.action(header.fullName, payload)
                EventStatsManager.recordResult(requestId, ProcessResult.Success)
            }

            is PlaybackController.Stop -> {
                AiSpeechEngine.INSTANCE.action(header.fullName, payload)
                EventStatsManager.recordResult(requestId, ProcessResult.Success)
            }

            is PlaybackController.Next -> {
                // Long audio goes to handleMediaControl; everything else goes to the engine
                // action.
                if (isMusicActive() || isRadioActive() || AiSpeechEngine.INSTANCE.isLongAudioPlaying == true || AiSpeechEngine.INSTANCE.isLongAudioPausing == true) {
                    // 长音频走媒体控制，其余交给引擎处理
                    if (AiSpeechEngine.INSTANCE.getCurrentMediaType() == SpeechEngineProxyImpl.Companion.AudioType.LONG_AUDIO) {
                        AiSpeechEngine.INSTANCE.handleMediaControl(payload)
                    } else {
                        AiSpeechEngine.INSTANCE.action(header.fullName, payload)
                    }
                    EventStatsManager.recordResult(requestId, ProcessResult.Success)
                } else {
                    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "PlaybackController.Next - no active media")
                    EventStatsManager.recordResult(requestId, ProcessResult.Failed)
                    AiSpeechEngine.INSTANCE.startTts(
                        context.getString(R.string.text_tips_no_operation_resources),
                        mapOf("request_id" to requestId.toString())
                    )
                }
            }

            is PlaybackController.Prev -> {
                if (isMusicActive() || isRadioActive() || AiSpeechEngine.INSTANCE.isLongAudioPlaying == true || AiSpeechEngine.INSTANCE.isLongAudioPausing == true) {
                    if (AiSpeechEngine.INSTANCE.getCurrentMediaType() == SpeechEngineProxyImpl.Companion.AudioType.LONG_AUDIO) {
                        AiSpeechEngine.INSTANCE.handleMediaControl(payload)
                    } else {
                        AiSpeechEngine.INSTANCE.action(header.fullName, payload)
                    }
                    EventStatsManager.recordResult(requestId, ProcessResult.Success)
                } else {
                    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "PlaybackController.Prev - no active media")
                    EventStatsManager.recordResult(requestId, ProcessResult.Failed)
                    AiSpeechEngine.INSTANCE.startTts(
                        context.getString(R.string.text_tips_no_operation_resources),
                        mapOf("request_id" to requestId.toString())
                    )
                }
            }

            is PlaybackController.Seek -> {
                // target is a signed offset from the current position: a positive value seeks
                // forward, and zero or a negative value goes to seekBack with its absolute value.
                var target = 0L
                var isRadio = false
                when (payload.reference) {
                    // BEGIN is the absolute position minus the current one. For example, delta
                    // 30000 at current 10000 gives 20000 forward, while at current 50000 it gives
                    // -20000, a seek back of 20000.
                    PlaybackController.ReferenceDef.BEGIN -> {
                        EventStatsManager.recordResult(requestId, ProcessResult.Success)
                        if (isMusicActive()) {
                            target = payload.deltaInMs - MusicApiService.INSTANCE.curTime()
                        } else if (isRadioActive()) {
                            target = payload.deltaInMs - RadioApiService.INSTANCE.curTime()
                        }
                    }

                    PlaybackController.ReferenceDef.CURRENT -> {
                        EventStatsManager.recordResult(requestId, ProcessResult.Success)
                        target = payload.deltaInMs
                    }

                    // END is the total minus delta minus current: a total of 200000, delta 20000
                    // and current 100000 give 80000 forward.
                    PlaybackController.ReferenceDef.END -> {
                        EventStatsManager.recordResult(requestId, ProcessResult.Success)
                        if (isMusicActive()) {
                            target = MusicApiService.INSTANCE.totalTime() - payload.deltaInMs - MusicApiService.INSTANCE.curTime()
                        } else if (isRadioActive()) {
                            target = RadioApiService.INSTANCE.totalTime() - payload.deltaInMs - RadioApiService.INSTANCE.curTime()
                        }
                    }

                    else -> {
                        EventStatsManager.recordResult(requestId, ProcessResult.Success)
                    }
                }

                // Music is checked before radio, in the same order used to compute target; with
                // neither active, Failed is recorded and the no-resource tip is spoken.
                if (isMusicActive()) {
                    if (target > 0) {
                        MusicApiService.INSTANCE.seekForward(target, SeekForwardCallback(requestId, header, this, false))
                        return
                    } else {
                        isRadio = false
                    }
                } else if (isRadioActive()) {
                    if (target > 0) {
                        RadioApiService.INSTANCE.seekForward(target, SeekForwardCallback(requestId, header, this, true))
                        return
                    } else {
                        isRadio = true
                    }
                } else {
                    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "not target status")
                    EventStatsManager.recordResult(requestId, ProcessResult.Failed)
                    val extra = mapOf("request_id" to requestId.toString())
                    AiSpeechEngine.INSTANCE.startTts(context.getString(R.string.text_tips_no_operation_resources), extra)
                    return
                }
                // A target of exactly 0, for example from an unlisted reference, still reaches
                // seekBack with a distance of 0.
                seekBack(target, requestId, header, isRadio)
            }

            is PlaybackController.StartOver -> {
                // Starting over seeks back by the current position; abs inside seekBack turns the
                // negated time into that distance.
                if (isMusicActive()) seekBack(-MusicApiService.INSTANCE.curTime(), requestId, header, false)
                else if (isRadioActive()) seekBack(-RadioApiService.INSTANCE.curTime(), requestId, header, true)
                else {
                    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "not target App")
                    AiSpeechEngine.INSTANCE.startTts("本次操作失败了，请手动操作一下吧", if (requestId != null) mapOf("request_id" to requestId) else null)
                    EventStatsManager.recordResult(requestId, ProcessResult.Failed)
                }
            }

            is PlaybackController.SetProperty -> {
                val property = payload
                // Only LOOP_MODE is handled; any other property name records nothing.
                if (property.name == "LOOP_MODE") {
                    if (isMusicActive()) {
                        MusicApiService.INSTANCE.setPlayMode(property.value, PlaybackControllerResult(header, this, requestId))
                    } else if (isRadioActive()) {
                        RadioApiService.INSTANCE.setPlayMode(property.value, PlaybackControllerSecondResult(header, this, requestId))
                    } else {
                        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "SetProperty LOOP_MODE - not target App")
                        // Failed is recorded first; the no-operation check then runs in a
                        // coroutine only when AudioHelper reports no active music.
                        EventStatsManager.recordResult(requestId, ProcessResult.Failed)
                        // AudioManager 检测到音频活跃但 CP 不可控时，不说 fallback TTS
                        if (!AudioHelper.isMusicActive(context)) {
                            // 音频均未激活，走降级处理
                            scope.launch { checkNoOperationTts(requestId) }
                        } else {
                            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "SetProperty LOOP_MODE - AudioManager active but CP not controllable, skip TTS")
                        }
                    }
                }
            }

            else -> {
                EventStatsManager.recordResult(requestId, ProcessResult.Filtered)
            }
        }
    }


    override fun processSpeechRecognizer(
        header: InstructionHeader,
        dialogId: String?,
        instruction: Instruction<*>?
    ) {
        aiLogi(this, "InstructionProcessor", "processSpeechRecognizer:${instruction?.toString()}")
        // ASR_RECOGNIZE_SENT is timed for every SpeechRecognizer instruction, before the payload
        // type is checked.
        EventTrack.onEventTrackTime(dialogId, EventTrackKv.ASR_RECOGNIZE_SENT)
        val payload = instruction?.payload
        if (payload is SpeechRecognizer.RecognizeResult) {
            // 开始追踪此次交互
            EventStatsManager.startTracking(dialogId)
            EventTrack.onEventTrack(dialogId, EventTrackKv.STATE_REQUEST_ID, dialogId ?: "")
            EventTrack.onEventTrackTime(dialogId, EventTrackKv.ASR_FIRST_PARTIAL)
            val isFinal = payload.isFinal
            val text = payload.text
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
                    // This check also runs before curAsr is updated: success is set when a final
                    // result follows an empty previous result, and a null curAsr does not count.
                    EventTrack.onEventTrack(dialogId, EventTrackKv.STATE_RESULT_TYPE, "success")
                }

                // curAsr changes only after the comparisons above, so they see the previous
                // result. With results "", "ab", "ab" and curAsr starting null, the first records
                // the first-result time because both are empty, the second because it differs from
                // "", and the third records nothing.
                curAsr = it
                EventTrack.onEventTrackTime(dialogId, EventTrackKv.ASR_FIRST_TEXT)
            }
            // Final results report the text length (0 for null) and send the recognized query to
            // the engine; onAsrInput below runs for partial and final results alike.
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
            AiSpeechEngine.INSTANCE.onAsrInput(dialogId, text, isFinal)
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + "InstructionProcessor", "PerfStats ASR识别:$text; 是否识别完成:$isFinal curAsr=$curAsr dialogId=$dialogId"
                )
            }
        }
    }

    /**
     * streamEnd is process()'s isStream flag. For Speak it selects the text path when false and
     * the URL path when true; for SpeakStream it selects accumulated delivery over per-chunk
     * delivery.
     */
    override fun processSpeechSynthesizer(
        header: InstructionHeader,
        dialogId: String?,
        instruction: Instruction<*>?,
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
                    // TtsDependency is told about the speech before any branch runs.
                    TtsDependency.onReceiveTtsSpeech(dialogId)
                    if (!streamEnd) {
                        val text = payload.text
                        // Text is not forwarded for the dialog stored under
                        // current_dialog_id_calendar_permission; that case returns with no result
                        // recorded, while the tracking calls still run.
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
                        return
                    }
                    EventTrack.onEventTrackTime(dialogId, EventTrackKv.NLP_SPEAK_URL_INS_RECEIVED)
                    // A present URL goes to the stream callback as TTS audio and records Success;
                    // a missing URL tracks a failure and records Filtered.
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
                        ProcessResult.Filtered
                    }
                }

                is SpeechSynthesizer.SpeakStream -> {
                    EventTrack.onEventTrackTime(dialogId, EventTrackKv.NLP_SPEAK_STREAM_INS_RECEIVED)
                    val response = getOrCreateDialogResponse(dialogId)
                    val ttsText: String?
                    if (streamEnd && response != null) {
                        // 把本包文本拼到已收到的文本后，再整体下发
                        ttsText = payload.text
                        // Chunks accumulate in textBuilder, and the whole text so far is sent with
                        // the speak argument false; chunks Hel then lo send Hel and then Hello.
                        // Without streamEnd, each chunk is sent on its own with the speak argument
                        // true.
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
        EventStatsManager.recordResult(dialogId, result)
    }

    /**
     * Results are recorded under the header's dialog id; Abort, Pong and Heartbeat return before
     * that line.
     */
    override fun processSys(header: InstructionHeader, dialogId: String?, instruction: Instruction<*>?) {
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
                    // isInterrupted is true only for the reason stream_interrupted, and any other
                    // Abort reason resets it to false.
                    response?.isInterrupted = TextUtils.equals(payload.reason, "stream_interrupted")
                    EventTrack.onEventIncrease(dialogId, EventTrackKv.STATE_NLP_SYSTEM_ABORT)
                    EventStatsManager.recordResult(header.dialogId?.getOrNull(), ProcessResult.Success)
                    AiSpeechEngine.INSTANCE.onNlpEnter(dialogId, header.fullName, false, false)
                    // Only judge_cancel also finishes the session, passing along the long-audio
                    // playing state.
                    if (TextUtils.equals(payload.reason, "judge_cancel")) {
                        AiSpeechEngine.INSTANCE.finishSession(null, true, payload.reason, false, AiSpeechEngine.INSTANCE.isLongAudioPlaying)
                    }
                    return
                }

                is Sys.SetProperty -> {
                    // Only MUTE_MODE is applied; other system properties are Filtered.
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
                    // A Pong without a dialog id is dropped, and no result is recorded either way.
                    dialogId?.let {
                        AiSpeechEngine.INSTANCE.pongNum(it)
                    }
                    return
                }
                else -> {
                    // Heartbeat returns without recording, so keepalives do not show up as
                    // filtered instructions.
                    if ("System.Heartbeat".equals(header.fullName,true)) {
                        if (LOG_DEBUG) {
                            mLogHooker?.d(TAG_PREFIX + "InstructionProcessor", "Heartbeat keepalive, skip tracking for dialogId=$dialogId")
                        }
                        return
                    }
                    ProcessResult.Filtered
                }
            }
        EventStatsManager.recordResult(header.dialogId?.getOrNull(), result)
    }

    private fun processTemplate(
        header: InstructionHeader,
        dialogId: String?,
        instruction: Instruction<*>?
    ) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "processTemplate:${instruction?.toString()}")
        // The early Toast exits and ParkingCard return before the final recordResult; every other
        // payload records the value chosen below against dialogId.
        val helper = when (instruction?.payload) {
            is Template.Toast -> {
                // An empty dialog id, or the calendar-permission dialog id, skips the toast
                // entirely.
                if (dialogId.isNullOrEmpty()) return
                if (MMKVUtils.decodeString("current_dialog_id_calendar_permission", "") == dialogId) {
                    return
                }
                val text = (instruction.payload as Template.Toast).text
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "TTS播报内容:$dialogId")
                AiSpeechEngine.INSTANCE.onTextResponseSynthesizer(
                    header.transactionId?.getOrNull(),
                    dialogId,
                    text,
                    true,
                    instruction.toString()
                )
                ProcessResult.Success
            }

            is Template.PlayInfo -> {
                val internalList = (instruction.payload as Template.PlayInfo).items
                val tts = ArrayList<Template.PlayInfoItem>()
                // Items are taken in order until the first empty main title, and the rest are
                // ignored: titles A, B, empty, C collect only A and B.
                run loop@{
                    internalList.forEach {
                        if (it.title.mainTitle.isNotEmpty()) {
                            tts.add(it)
                        } else {
                            return@loop
                        }
                    }
                }
                // The spoken text joins the main titles of the collected items.
                val ttsStr = tts.joinToString("", transform = MainTitleMapper)
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "TTS播报媒体内容:$dialogId")
                // An empty joined text, as when the very first title is empty, is Filtered.
                if (ttsStr.isNotEmpty()) {
                    AiSpeechEngine.INSTANCE.onTextResponseSynthesizer(
                        header.transactionId?.getOrNull(),
                        dialogId,
                        ttsStr,
                        true,
                        instruction.toString()
                    )
                    ProcessResult.Success
                } else {
                    ProcessResult.Filtered
                }
            }

            is Template.LLMRichContent -> {
                (instruction.payload as Template.LLMRichContent).run {
                    // The skill id is updated only when present, while the card config and
                    // instruction cache are replaced every time; the result is still Filtered.
                    this.skillId.getOrNull()?.let {
                        InstructionDataTransfer.skillId = it
                    }
                    streamCardConfig =
                        Triple(this.title, this.description, this.icon.getOrNull()?.sources?.firstOrNull()?.url ?: "")
                    lLMRichContentCache = instruction
                }
                ProcessResult.Filtered
            }

            is Template.FeedbackCard -> {
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "Template.FeedbackCard $dialogId")
                // The same task is passed for both arguments: once the reply has been spoken (or
                // stopped), the feedback event is posted and voice feedback starts.
                val feedbackCardTask: () -> Unit = FeedbackCardTask
                TtsDependency.processDependencyTask(dialogId, feedbackCardTask, feedbackCardTask)
                ProcessResult.Success
            }

            is Template.Query -> {
                val timestampMs = System.currentTimeMillis()
                // Both processors get the same query text and timestamp.
                applicationProcessor.setQueryAsr((instruction.payload as Template.Query).text, timestampMs)
                mAlipayProcessor.setQueryAsr((instruction.payload as Template.Query).text, timestampMs)
                AiSpeechEngine.INSTANCE.onQueryRecognize(
                    header.transactionId?.getOrNull(),
                    dialogId,
                    (instruction.payload as Template.Query).text,
                    true,
                    null,
                    instruction.toString()
                )
                // The cached toast is replayed only when it belongs to this query's dialog;
                // otherwise it stays cached for a later match.
                if (chatToastCache != null && chatToastCache.dialogId == dialogId) {
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + TAG,
                        "=pic= Template.Query, insert chat toast success, dialogId = $dialogId"
                    )
                    AiSpeechEngine.INSTANCE.onTextResponseSynthesizer(
                        chatToastCache.transactionId,
                        chatToastCache.dialogId,
                        chatToastCache.toastText,
                        true,
                        chatToastCache.instructionJson.orEmpty(),
                        "",
                        {
                                if (LOG_DEBUG) mLogHooker?.d(
                                    TAG_PREFIX + TAG,
                                    "=pic= Template.Query, insert chat toast done"
                                )
                                AiSpeechEngine.INSTANCE.updateExposeStateAuto(dialogId)
                                // The cache is cleared once the toast is handed on, so a toast is
                                // inserted at most once.
                                chatToastCache?.clear()
                        })
                } else {
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + TAG,
                        "=pic= Template.Query, insert chat toast fail, chatDialog = ${chatToastCache.dialogId}, dialogId = $dialogId"
                    )
                }
                ProcessResult.Success
            }

            is Template.ToastStream -> {
                val dialogResponse = getOrCreateDialogResponse(dialogId)
                dialogResponse?.apply {
                    // Markdown chunks are appended to the content builder, and on each chunk the
                    // latest instruction and the whole content so far are pushed.
                    dialogResponse.contentBuilder().append((instruction.payload as Template.ToastStream).markdownText)
                    dialogResponse.updateInstruction(instruction)
                    dialogResponse.updateContent(Pair(dialogResponse.contentBuilder(), dialogResponse.extraData()))
                }
                // Each chunk for the dialog of the active image question refreshes that question's
                // processing timeout.
                if (ImageEventCache.isImageQA && dialogId == ImageEventCache.dialogId) {
                    AiSpeechEngine.INSTANCE.refreshImgQAEventProcessTimeout()
                }
                ProcessResult.Success
            }

            is Template.ImageQAContent -> {
                AiSpeechEngine.INSTANCE.onImageQAContent(dialogId, header.transactionId?.getOrNull(), instruction)
                ProcessResult.Success
            }

            is Template.ParkingCard -> {
                (instruction.payload as Template.ParkingCard).notification.getOrNull()?.apply {
                    // A missing notification skips the card without any message; the title,
                    // subtitle and jump URL are read with get() on their Optionals.
                    val title = this.title.get()
                    val subTitle = this.subTitle.get()
                    val url = this.jump.get().url.get()
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + TAG,
                        "notification: $this,title: $title, subTitle: $subTitle, url: $url"
                    )
                    AiSpeechEngine.INSTANCE.onParkingCard(
                        dialogId,
                        header.transactionId?.getOrNull(),
                        title,
                        subTitle,
                        url,
                        instruction.toString()
                    )
                }
                // Returns without recording a result, whether or not a card was shown.
                return
            }

            else -> ProcessResult.Filtered
        }
        EventStatsManager.recordResult(dialogId, helper)
    }

    /**
     * 上传多模态输入事件，带图片参数时进入图像问答场景
     * @param instruction Application.UploadResource
     */
    private fun processUploadResource(
        transactionId: String?,
        dialogId: String?,
        instruction: Application.UploadResource
    ) {
        // Resets the image timeline and the cloud-response flag for each upload. Only an image
        // parameter turns on image-question mode, stores pushId and the receive time, and swaps
        // the process timeout for the transfer timeout; without it, the page string stays empty.
        aiLogi(TAG, "=pic= processUploadResource, dialogId = $dialogId, uploadResource  = $instruction")
        val imageEventCache = ImageEventCache
        imageEventCache.timeLine.clear()
        imageEventCache.hasReceivedCloudResponse = false
        var imageParamStr = ""
        instruction.imageParam?.let { imageParam ->
            imageParamStr = parseImageParams(imageParam)
            imageEventCache.commandReceivedTime = System.currentTimeMillis()
            imageEventCache.pushId = dialogId ?: ""
            imageEventCache.isImageQA = true
            AiSpeechEngine.INSTANCE.cancelImgQAEventProcessTimeout()
            AiSpeechEngine.INSTANCE.startImgQABtTransferTimeout()
            ImageTrackTimeHelper.buildTimeline(
                module = "push_handle",
                interfaceName = "handle_push",
                parameters = mapOf(
                    "image_circle_type" to LiteJsonUtils.toJson(imageParam.getOrNull()?.circleImageType)
                ),
                result = 0,
                description = "收到push指令"
            )
        }
        // isImageMode stays false unless uploadTargetService names MULTIMODAL_ACCESS.
        var imageParamTarget = false
        instruction.uploadTargetService?.let { uploadTargetService ->
            imageParamTarget = parseTargetParams(uploadTargetService)
        }
        // An absent resource id is stored as the empty string.
        val resourceId = instruction.resourceId?.getOrNull() ?: ""
        imageEventCache.resourceId = resourceId
        AiSpeechEngine.INSTANCE.onUploadMultiModalEvent(
            transactionId = transactionId,
            dialogId = dialogId.orEmpty(),
            page = imageParamStr,
            isFromServer = true,
            isImageMode = imageParamTarget,
            resourceId = resourceId
        )
        // The dialog id, or the empty string, is kept so a later FileUploadResult can pair it as
        // the upload request id.
        uploadImageDialogId.add(dialogId.orEmpty())
    }

    /**
     * id is a signed offset, and abs turns a negative target into the distance to move back:
     * -20000 becomes 20000. One SeekBackCallback serves both services, and isRadio tells it which
     * one.
     */
    private fun seekBack(id: Long, transactionId: String?, instruction: InstructionHeader, isRadio: Boolean) {
        // Shared by the radio and music services
        val callback = SeekBackCallback(transactionId, instruction, this, isRadio)
        if (isRadio) {
            RadioApiService.INSTANCE.seekBack(abs(id), callback)
        } else {
            MusicApiService.INSTANCE.seekBack(abs(id), callback)
        }
    }

    /**
     * Mutable holder for one cached toast; a startTime of -1 means no toast has been stored. As a
     * data class, its equality compares all fields.
     */
    data class ChatToastCache(
        var transactionId: String? = null,
        var dialogId: String? = null,
        var toastText: String? = null,
        var instructionJson: String? = null,
        var commandId: String? = null,
        var startTime: Long = -1L
    ) {
        /**
         * Resets every field to its constructor default, so the same instance is reused rather
         * than replaced.
         */
        fun clear() {
            transactionId = null
            dialogId = null
            toastText = null
            instructionJson = null
            commandId = null
            startTime = -1L
        }
    }


}
