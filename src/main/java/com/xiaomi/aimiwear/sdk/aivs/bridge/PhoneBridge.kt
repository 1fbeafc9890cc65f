/*
 * Bridges cross-device requests between this SDK and the phone, choosing one of two transports on
 * each call. When VersionUtils.isDeviceLinkFramework reports support, it uses DeviceLink with an
 * async Messenger; otherwise it uses the synchronous SignedBridge proxy. init builds the Messenger
 * on a HandlerThread, and its handler takes instruction results, pushed context JSON, TTS requests
 * and events and passes them to AiSpeechEngine. sendInstruction runs outbound instructions in
 * order on a single-thread coroutine scope, while contextList turns cached or freshly fetched
 * context JSON into a typed list. The fields ctx, currentDialogId and lastSentVolumeInstruction
 * are shared across these threads, and init must run before the DeviceLink path is used because
 * messengerInstruction is lateinit.
 */
package com.xiaomi.aimiwear.sdk.aivs.bridge

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Messenger
import com.fasterxml.jackson.databind.JsonNode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.api.Application
import com.xiaomi.ai.api.Execution
import com.xiaomi.ai.api.common.APIUtils
import com.xiaomi.ai.api.common.Event
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.engine.context.RequestContextHolder
import com.xiaomi.aimiwear.sdk.aivs.engine.event.EventBuilder
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.base.log.aiLogD
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.tools.SensitiveLogUtils
import com.xiaomi.voiceassist.bridge.DeviceCategory
import com.xiaomi.voiceassist.bridge.MessageCategory
import com.xiaomi.voiceassist.bridge.contentprovider.DeviceLink
import com.xiaomi.voiceassist.bridge.contentprovider.SignedBridge
import com.xiaomi.voiceassist.bridge.utils.VersionUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

class PhoneBridge : IBridge {
    companion object {
        private const val TAG = "PhoneBridge"
        /**
         * Return codes read from the bridge's "code" bundle key. Only STATUS_SUCCESS (0) makes
         * handleRetCode return true; the negative codes, the positive cancel and fail codes and
         * any unknown value all yield false.
         */
        private const val INSTRUCTION_TIME_OUT = -5
        private const val STATUS_SUCCESS = 0
        private const val STATUS_UNSUPPORTED = -1
        private const val STATUS_NO_PERMISSION = -2
        private const val STATUS_NO_CTA = -3
        private const val STATUS_NO_FORWARDING_AUTHORITY = -4
        private const val STATUS_FAIL = 2
        private const val STATUS_CANCEL = 1 //instruction取消返回
    }

    private val applicationContext: Context = LibContextHolder.getContext()
    /**
     * Raw context JSON pushed by the phone in INFO_CONTEXT messages. While it is non-null,
     * contextList parses it instead of querying DeviceLink. It is cleared on release and after a
     * successful volume instruction, so the next call fetches fresh state.
     */
    private var ctx: String? = null
    /**
     * Reply channel handed to every DeviceLink call. It is set only in init on the DeviceLink
     * path, so using that path before init throws UninitializedPropertyAccessException.
     * contextList's runCatching catches that, and in sendInstruction the scope's exception handler
     * logs it.
     */
    private lateinit var messengerInstruction: Messenger
    /**
     * Used only on the non-DeviceLink branch of contextList.
     */
    val bridgeProxy = SignedBridge()
    /**
     * One dedicated thread runs every sendInstruction launch in order. The exception handler only
     * logs, so a failure inside a launch ends that launch without reaching the caller.
     */
    private val workScope = CoroutineScope(newSingleThreadContext(TAG) + object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            aiLogD(this@PhoneBridge, TAG, "PhoneBridge Caught: $exception")
        }
    })

    /**
     * Looper for messengerInstruction's Handler; all async replies from DeviceLink are handled one
     * at a time on this thread.
     */
    private val handlerThread = HandlerThread("InstructionThread")
    /**
     * Fixed at construction: EARPHONE when the translation config says earphone, otherwise GLASS,
     * including when translationConfig is null. It is passed with every DeviceLink call so the
     * phone targets the matching device type.
     */
    private val deviceCategory = if (ConfigCache.translationConfig?.deviceType == com.xiaomi.ai.wear.spec.device.DeviceCategory.EARPHONE) DeviceCategory.EARPHONE else DeviceCategory.GLASS
    /**
     * Extra options passed to each DeviceLink.sendInstruction, with is_dependence set to true.
     */
    var config = Bundle().apply { putBoolean("is_dependence", true) }

    /**
     * Dialog id of the latest sendInstruction. It serves as the trace id for tracking and as the
     * request_id of TTS started from INFO_TTS messages, where a null id becomes the string "null"
     * via toString.
     */
    private var currentDialogId: String? = null
    // 标记上一次 sendInstruction 是否是音量相关指令
    @Volatile
    private var lastSentVolumeInstruction = false

    /**
     * A plain substring test on the serialized instruction JSON, so any payload mentioning
     * AdjustVolume or SetVolume anywhere counts. For example, JSON containing "SetVolume" gives
     * true, while "" or null gives false.
     */
    private fun isVolumeInstruction(instruction: String?): Boolean {
        return !instruction.isNullOrEmpty() && (instruction.contains("AdjustVolume") || instruction.contains("SetVolume"))
    }

    /**
     * Returns the cross-device contexts to attach to requests, or null when fetching or parsing
     * fails. On the DeviceLink path a cached ctx wins; otherwise context is pulled synchronously
     * via DeviceLink.getContext with messengerInstruction, and the other path asks SignedBridge.
     * Both paths parse with Gson into a list of Context<CrossDeviceInfo>.
     */
    override fun contextList(context: Context): MutableList<com.xiaomi.ai.api.common.Context<Application.CrossDeviceInfo>>? {
        return if (VersionUtils.isDeviceLinkFramework(applicationContext)) {
            runCatching {
                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // Context<CrossDeviceInfo> objects rather than maps.
                val type = object :
                    TypeToken<List<com.xiaomi.ai.api.common.Context<Application.CrossDeviceInfo>>>() {}.type
                // Returning from runCatching here skips the synchronous fetch. The cached string
                // is not cleared, so repeated calls reparse the same JSON until an INFO_CONTEXT
                // message, a volume reply or release changes ctx.
                ctx?.let { contextData ->
                    aiLogD(
                        this@PhoneBridge,
                        TAG,
                        "contextData:" + SensitiveLogUtils.encrypt(contextData)
                    )
                    val contextList: MutableList<com.xiaomi.ai.api.common.Context<Application.CrossDeviceInfo>> =
                        Gson().fromJson(contextData, type)
                    aiLogD(
                        this@PhoneBridge,
                        TAG,
                        "category:" + deviceCategory + " contextList:" + contextList.size
                    )
                    return@runCatching contextList
                }

                // Stays "" unless handleRetCode accepts the code. Gson returns null for an empty
                // or null string, the non-null declaration below then throws, and runCatching
                // turns that into a null result.
                var contextData: String? = ""
                val bundle = DeviceLink.getContext(applicationContext, messengerInstruction, deviceCategory)
                // A null bundle maps to -1 (STATUS_UNSUPPORTED) and fails, whereas a bundle
                // lacking "code" reads as 0 from Bundle.getInt and passes.
                if (handleRetCode(bundle?.getInt("code") ?: -1)) {
                    contextData = bundle?.getString("context")
                }
                aiLogD(
                    this@PhoneBridge,
                    TAG,
                    "contextData:" + SensitiveLogUtils.encrypt(contextData)
                )
                val contextList: MutableList<com.xiaomi.ai.api.common.Context<Application.CrossDeviceInfo>> =
                    Gson().fromJson(contextData, type)
                aiLogD(
                    this@PhoneBridge,
                    TAG,
                    "contextList:" + contextList.size
                )
                contextList
            }.getOrNull()
        } else {
            runCatching {
                var contextData: String? = ""
                // Synchronous fetch through SignedBridge; the same code check and empty-string
                // handling as the DeviceLink branch apply.
                val bundle = bridgeProxy.getContext(applicationContext)
                if (handleRetCode(bundle?.getInt("code") ?: -1)) {
                    contextData = bundle?.getString("context")
                }
                aiLogD(
                    this@PhoneBridge,
                    TAG,
                    "contextData:" + SensitiveLogUtils.encrypt(contextData)
                )
                val type = object :
                    TypeToken<List<com.xiaomi.ai.api.common.Context<Application.CrossDeviceInfo>>>() {}.type
                val contextList: MutableList<com.xiaomi.ai.api.common.Context<Application.CrossDeviceInfo>> =
                    Gson().fromJson(contextData, type)
                aiLogD(
                    this@PhoneBridge,
                    TAG,
                    "contextList:" + contextList.size
                )
                contextList
            }.getOrNull()
        }
    }

    /**
     * Logs a warning describing the status and returns true only for STATUS_SUCCESS; null falls
     * into the else branch. For example, handleRetCode(null) and handleRetCode(-5) both return
     * false. contextList uses the result as a gate, while sendInstruction calls it only for its
     * logging.
     */
    private fun handleRetCode(status: Int?): Boolean {
        aiLogi(
            this@PhoneBridge,
            TAG,
            "handleRetCode:" + status
        )
        when (status) {
            STATUS_SUCCESS -> {
                return true
            }
            STATUS_CANCEL -> {
                val msg = "指令执行被取消"
                aiLogW(this@PhoneBridge, TAG, msg)
            }
            STATUS_FAIL -> {
                aiLogW(this@PhoneBridge, TAG, "指令执行失败.")
            }
            STATUS_UNSUPPORTED -> {
                aiLogW(this@PhoneBridge, TAG, "小爱版本低，暂不支持")
            }
            STATUS_NO_PERMISSION -> {
                aiLogW(this@PhoneBridge, TAG, "无权限或instruction解析失败")
            }
            STATUS_NO_CTA -> {
                aiLogW(this@PhoneBridge, TAG, "小爱未过CTA")
            }
            STATUS_NO_FORWARDING_AUTHORITY -> {
                aiLogW(this@PhoneBridge, TAG, "无转发权限")
            }
            INSTRUCTION_TIME_OUT -> {
                aiLogW(this@PhoneBridge, TAG, "指令执行超时")
            }
            else -> {
                // Unknown codes log the same message as STATUS_UNSUPPORTED.
                aiLogW(this@PhoneBridge, TAG, "小爱版本低，暂不支持")
            }
        }
        return false
    }

    /**
     * Sets up the async receiving side of the DeviceLink path; the other path needs nothing here
     * and only logs.
     */
    override fun init(context: Context) {
        // getPackageInfo on the app's own package is used only to log its version name.
        aiLogD(this@PhoneBridge, TAG, "init, glass app version -> " + applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0).versionName)

        if (VersionUtils.isDeviceLinkFramework(applicationContext)) {
            aiLogi(this@PhoneBridge, TAG, "init, support DeviceLinkFramework")

            // The isAlive guard lets a repeated init reuse the running thread, since a
            // HandlerThread cannot be started twice. Each call still replaces messengerInstruction
            // with a new Messenger on that looper.
            if (handlerThread.isAlive.not()) handlerThread.start()
            messengerInstruction = Messenger(object : Handler(handlerThread.looper) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    aiLogD(this@PhoneBridge, TAG, "sendInstruction async callback $msg")
                    // Dispatches on MessageCategory; categories not listed here are ignored after
                    // the log line above.
                    when (msg.what) {
                        MessageCategory.INFO_INSTRUCTION.category -> {
                            trackCrossDeviceControlEvent("received_result_instruction")
                            // Execution status of an instruction sent earlier through
                            // DeviceLink.sendInstruction, delivered asynchronously.
                            val instructionStatus = msg.data?.getInt("code")
                            val instructionMsg = msg.data?.getString("msg")
                            aiLogD(
                                this@PhoneBridge,
                                TAG,
                                "INFO_INSTRUCTION, value -> $instructionMsg, status -> $instructionStatus"
                            )
                            // 音量指令返回成功后清除缓存，重置 lastSentVolumeInstruction
                            if (instructionStatus == STATUS_SUCCESS && lastSentVolumeInstruction) {
                                lastSentVolumeInstruction = false
                                aiLogi(this@PhoneBridge, TAG, "Volume instruction executed, refreshing context")
                                // Dropping ctx forces the next contextList to fetch fresh context
                                // from the phone, and the update_context monitor event lets the
                                // engine react. A failed or non-volume reply leaves both
                                // untouched. The flag reflects only the most recent send, so if
                                // two instructions go out before replies arrive, it belongs to the
                                // later one.
                                ctx = null
                                AiSpeechEngine.INSTANCE.onMonitorEvent("update_context")
                            }
                        }
                        MessageCategory.INFO_CONTEXT.category -> {
                            // Replaces the cache wholesale. A message without "context" sets ctx
                            // to null, which sends the next contextList back to the synchronous
                            // fetch.
                            ctx = msg.data?.getString("context")
                            aiLogD(this@PhoneBridge, TAG, "INFO_CONTEXT, value -> $ctx")
                        }
                        MessageCategory.INFO_TTS.category -> {
                            trackCrossDeviceControlEvent("received_tts_message")
                            // Values are copied out of the Message now because the looper recycles
                            // it after handleMessage returns, while they are used later in
                            // onUtteranceDone.
                            val tts = msg.data?.getString("tts")
                            val isNeedMicOpen = msg.data?.getBoolean("mic")
                            val mMessengerCur = msg.replyTo
                            // Echoed back as the what of the reply message once the speech
                            // finishes; getInt gives 0 when the key is absent.
                            val dependenceType = msg.data?.getInt("dependenceType")
                            val micInstruction = msg.data?.getString("instruction")
                            if (tts != null) {
                                // Registers an observer keyed "PhoneBridge" that reacts only to
                                // onUtteranceDone and removes itself there. When tts is null,
                                // nothing is registered and no speech starts.
                                AiSpeechEngine.INSTANCE.addChatDataObserver("PhoneBridge", listener = object: ISpeechChatListener {
                                    override fun onQueryRecognize(
                                        sessionId: String?,
                                        dialogId: String?,
                                        query: String?,
                                        isFinal: Boolean,
                                        isFromPostImageForLinkImgId: Boolean?,
                                        instructionJson: String?,
                                        streamId: String?
                                    ) {
                                    }

                                    override fun onTextResponseSynthesizer(
                                        sessionId: String?,
                                        dialogId: String?,
                                        result: String?,
                                        isFinal: Boolean,
                                        instructionJson: String?,
                                        streamId: String?
                                    ) {
                                    }

                                    override fun onAlipayTextResponseSynthesizer(
                                        sessionId: String?,
                                        dialogId: String?,
                                        result: String?,
                                        isFinal: Boolean,
                                        instructionJson: String?,
                                        streamId: String?
                                    ) {
                                    }

                                    override fun addToChatHistory(
                                        sessionId: String?,
                                        dialogId: String,
                                        content: String,
                                        type: Int,
                                        timestamp: Long,
                                        isAgent: Boolean,
                                        isAiGenerate: Boolean
                                    ) {
                                    }

                                    // Runs when the engine reports that the utterance finished. It
                                    // removes the observer, notifies the phone through replyTo,
                                    // then optionally sends the mic instruction back through
                                    // DeviceLink.
                                    override fun onUtteranceDone(
                                        utteranceId: String?,
                                        isUrl: Boolean,
                                        isLocalCorpus: Boolean
                                    ) {
                                        aiLogD(this@PhoneBridge, TAG, "onUtteranceDone")
                                        AiSpeechEngine.INSTANCE.removeChatDataObserver("PhoneBridge")
                                        aiLogD(
                                            this@PhoneBridge,
                                            TAG,
                                            "dependenceType: " + dependenceType + " mMessengerCur: " + mMessengerCur
                                        )
                                        // Without a replyTo Messenger or a dependenceType, the
                                        // phone gets no completion message. Send failures, such as
                                        // a RemoteException, are only logged.
                                        if (dependenceType != null && mMessengerCur != null) {
                                            try {
                                                val obtain = Message.obtain()
                                                obtain.what = dependenceType
                                                mMessengerCur.send(obtain)
                                                aiLogD(
                                                    this@PhoneBridge,
                                                    TAG,
                                                    "sendMessage dependenceType: " + dependenceType
                                                )
                                            } catch (e: Exception) {
                                                aiLogE(
                                                    this@PhoneBridge,
                                                    TAG,
                                                    "Unexpected error when sending message.",
                                                    e
                                                )
                                            }
                                        }
                                        // isNeedMicOpen is a nullable Boolean, so the explicit ==
                                        // true treats null the same as false.
                                        if (isNeedMicOpen == true) {
                                            val instruction = micInstruction
                                            aiLogD(
                                                this@PhoneBridge,
                                                TAG,
                                                "open mic instruction -> $instruction"
                                            )
                                            if (instruction != null) {
                                                aiLogD(
                                                    this@PhoneBridge,
                                                    TAG,
                                                    "call sendInstruction open mic " + deviceCategory.toString()
                                                )
                                                // Unlike sendInstruction, this call runs on whatever
                                                // thread delivers onUtteranceDone, leaves
                                                // lastSentVolumeInstruction unchanged and records no
                                                // tracking events.
                                                val bundle = DeviceLink.sendInstruction(
                                                    applicationContext,
                                                    instruction,
                                                    0,
                                                    messengerInstruction,
                                                    deviceCategory,
                                                    VersionUtils.isDeviceLinkTracer(applicationContext),
                                                    config
                                                )
                                                val status = bundle?.getInt("code")
                                                aiLogD(
                                                    this@PhoneBridge,
                                                    TAG,
                                                    "sendInstruction called " + status + "," + instruction + "," + handleRetCode(status)
                                                )
                                            }
                                        }
                                    }

                                })
                                // currentDialogId is read when the TTS message arrives, tying this
                                // speech to the dialog of the latest sendInstruction.
                                val ttsParams = mapOf("request_id" to currentDialogId.toString())
                                AiSpeechEngine.INSTANCE.startTts(tts, ttsParams)
                                trackCrossDeviceControlEvent("send_tts_request_to_cloud")
                            }

                            aiLogi(
                                this@PhoneBridge,
                                TAG,
                                "INFO_TTS, value -> $tts, isNeedMicOpen -> $isNeedMicOpen"
                            )
                        }
                        MessageCategory.INFO_EVENT.category -> {
                            trackCrossDeviceControlEvent("received_event_request")
                            val event = msg.data?.getString("event")
                            // The event string is parsed first into a JsonNode and then into a
                            // CrossDeviceEvent. Any parsing, context or build failure is logged,
                            // and no event is posted.
                            event?.let {
                                runCatching {
                                    val build: Event<*>
                                    // The build strategy depends only on rawEnvDomain() returning
                                    // 11. Both branches include this instance's contextList
                                    // result, which may be null.
                                    if (ConfigCache.rawEnvDomain() == 11) {
                                        // 使用 EventBuilder 构建事件
                                        val eventObject = APIUtils.fromJsonString(
                                            it,
                                            JsonNode::class.java
                                        )
                                        val crossDeviceEvent = APIUtils.fromJsonNode(
                                            eventObject, Application.CrossDeviceEvent::class.java
                                        )
                                        
                                        // 创建 RequestContextHolder，绑定一个新的 PhoneBridge 实例
                                        val contextHolder = RequestContextHolder(PhoneBridge())
                                        
                                        // The builder works from the fresh holder, while the
                                        // cross-device contexts below come from this instance. The
                                        // request-control context is appended after them when
                                        // non-null.
                                        val eventBuilder = EventBuilder(contextHolder)
                                        
                                        // 构建 contexts
                                        val ctxList = mutableListOf<com.xiaomi.ai.api.common.Context<*>>()
                                        // Calls contextList on this instance, which may block on
                                        // DeviceLink.getContext when ctx is empty; a null result
                                        // just leaves those contexts out.
                                        this@PhoneBridge.contextList(applicationContext)?.let { ctxList.addAll(it) }
                                        contextHolder.createRequestControlContext()?.let { ctxList.add(it) }
                                        
                                        build = eventBuilder.buildCrossDeviceEvent(crossDeviceEvent, ctxList)
                                    } else {
                                        // 使用标准方式构建事件
                                        build = APIUtils.buildEvent(
                                            APIUtils.fromJsonNode(
                                                APIUtils.fromJsonString(
                                                    it,
                                                    JsonNode::class.java
                                                ), Application.CrossDeviceEvent::class.java
                                            ),
                                            this@PhoneBridge.contextList(applicationContext)?.toList<com.xiaomi.ai.api.common.Context<*>>()
                                        )
                                    }
                                    
                                    // Reached only when building succeeded; otherwise onFailure
                                    // logs and nothing is posted.
                                    AiSpeechEngine.INSTANCE.postEvent(build)
                                }.onFailure { e ->
                                    aiLogE(
                                        this@PhoneBridge,
                                        TAG,
                                        "EventParsing failed, e -> ${e.message}",
                                        e
                                    )
                                }
                            }
                            aiLogi(this@PhoneBridge, TAG, "INFO_EVENT, value -> $event")
                        }
                    }
                }
            })
        } else {
            aiLogi(this@PhoneBridge, TAG, "not need to init, not support DeviceLinkFramework")
        }
    }

    /**
     * Clears only the context cache and dialog id. handlerThread, workScope and
     * messengerInstruction stay as they are, which is why init checks isAlive before starting the
     * thread.
     */
    override fun release(context: Context) {
        aiLogD(this@PhoneBridge, TAG, "release")
        ctx = null
        currentDialogId = null
    }

    /**
     * Forwards a cross-device instruction to the phone. currentDialogId is set first so the
     * tracking below carries the new id. On the DeviceLink path the work is launched on workScope
     * and the method returns at once; the synchronous return code is logged there, and the final
     * result arrives later as INFO_INSTRUCTION on the handler thread. Without DeviceLink support,
     * it speaks a fixed prompt asking the user to upgrade instead.
     */
    override fun sendInstruction(
        context: Context,
        dialogId: String?,
        instruction: Instruction<*>?
    ) {
        currentDialogId = dialogId
        trackCrossDeviceControlEvent("received_collaborative_instruction")
        if (VersionUtils.isDeviceLinkFramework(applicationContext)) {
            workScope.launch {
                aiLogi(
                    this@PhoneBridge,
                    TAG,
                    "call sendInstruction " + deviceCategory.toString()
                )
                val payload = instruction?.payload
                // Only CrossDeviceControl and CrossDeviceControlPhone payloads yield JSON. A null
                // instruction, another payload type or a null serialization all give "", which is
                // still sent.
                val instructionJson: String = if (payload is Execution.CrossDeviceControl) {
                    APIUtils.toJsonString(payload.instructions) ?: ""
                } else if (payload is Execution.CrossDeviceControlPhone) {
                    APIUtils.toJsonString(payload.instructions) ?: ""
                } else {
                    ""
                }
                // Set before sending so the async INFO_INSTRUCTION reply knows whether to refresh
                // context. The field is written on the workScope thread and read on the handler
                // thread, and @Volatile makes the write visible there. For example, a non-volume
                // send resets a still-pending volume flag to false.
                lastSentVolumeInstruction = isVolumeInstruction(instructionJson)
                trackCrossDeviceControlEvent("forwarding_execution_instructions")
                val bundle = DeviceLink.sendInstruction(
                    applicationContext,
                    instructionJson,
                    0,
                    messengerInstruction,
                    deviceCategory,
                    VersionUtils.isDeviceLinkTracer(applicationContext),
                    config
                )
                trackCrossDeviceControlEvent("received_return_signal")
                // This code is the immediate acceptance status, separate from the async execution
                // status; handleRetCode is called here only to log it.
                val status = bundle?.getInt("code")
                aiLogi(
                    this@PhoneBridge,
                    TAG,
                    "sendInstruction called " + status + "," + instructionJson + "," + handleRetCode(
                        status
                    )
                )
            }
        } else {
            // request_id comes from dialogId.toString(), so a null id is sent as the string
            // "null".
            AiSpeechEngine.INSTANCE.startTts(
                "当前手机小爱版本过低，请升级到最新版本后重试",
                mapOf("request_id" to dialogId.toString())
            )
        }
    }

    /**
     * Always logs the tracer flag and dialog id, but records the labelled event only when
     * VersionUtils.isDeviceLinkTracer is true. traceId is currentDialogId and may be null, for
     * example for INFO_EVENT messages that arrive before any sendInstruction.
     */
    private fun trackCrossDeviceControlEvent(label: String) {
        val isDeviceLinkTracer = VersionUtils.isDeviceLinkTracer(applicationContext)
        aiLogi(this, TAG, 
            "isDeviceLinkTracer -> $isDeviceLinkTracer, " +
            "isDebug -> false,currentDialogId:$currentDialogId")

        if (!isDeviceLinkTracer) return

        EventTrack.trackCrossDeviceControlEvent(
            activityType = label,
            traceId = currentDialogId
        )
    }
}
