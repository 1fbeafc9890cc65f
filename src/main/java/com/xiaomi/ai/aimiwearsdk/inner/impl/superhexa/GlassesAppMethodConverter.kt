/*
 * Adapts the XiaoAiEngine interface onto the AiSpeechEngine singleton. Incoming events, audio and
 * image chunks are turned into engine calls, and engine callbacks are turned back into typed
 * device or app events. addDeviceProxy registers engineObserver and the glass functions.
 * initEngine then configures the music and radio services, caches, persisted settings and
 * tracking, and releases the engine before restarting it through initEngineInternal. inputEvent
 * and inputStreamData dispatch by concrete type or stream type. playTts and playStreamTts park
 * stop tasks in ttsTasksMaps, and the TTS results observer registered in initEngine later runs
 * them. Proxies, configs and the wake-up flag are object-level state shared by all these paths.
 */
package com.xiaomi.ai.aimiwearsdk.inner.impl.superhexa

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.xiaomi.ability.R
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ability.common.MiAccountManager
import com.xiaomi.ability.music.MusicApiService
import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.ability.radio.RadioApiService
import com.xiaomi.ai.aimiwearsdk.aiLog
import com.xiaomi.ai.aimiwearsdk.devicetrack.DeviceTrackDispatch
import com.xiaomi.ai.aimiwearsdk.inner.XiaoAiDefault
import com.xiaomi.ai.aimiwearsdk.inner.XiaoAiEngine
import com.xiaomi.ai.aimiwearsdk.push.PushDispatcher
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.ai.internal.context.AppContextCacheManager
import com.xiaomi.ai.internal.o95.LocationManager
import com.xiaomi.ai.internal.review.ContentReviewManager
import com.xiaomi.ai.internal.translation.XiaoAiDualPathTranslateManager
import com.xiaomi.ai.internal.translation.XiaoAiTranslateManager
import com.xiaomi.ai.wear.spec.app.IWearableAppProxy
import com.xiaomi.ai.wear.spec.common.AiRequestInfo
import com.xiaomi.ai.wear.spec.config.AiCapability
import com.xiaomi.ai.wear.spec.config.AiStreamTts
import com.xiaomi.ai.wear.spec.config.AppConfig
import com.xiaomi.ai.wear.spec.config.DeviceInfo
import com.xiaomi.ai.wear.spec.config.EnvConfig
import com.xiaomi.ai.wear.spec.config.LinkConfig
import com.xiaomi.ai.wear.spec.config.TrackConfig
import com.xiaomi.ai.wear.spec.config.TtsConfig
import com.xiaomi.ai.wear.spec.conversation.PlayMediaOptions
import com.xiaomi.ai.wear.spec.conversation.TtsStopParams
import com.xiaomi.ai.wear.spec.device.CoWakeupContext
import com.xiaomi.ai.wear.spec.device.DeviceCategory
import com.xiaomi.ai.wear.spec.device.DeviceContext
import com.xiaomi.ai.wear.spec.device.DeviceContextChangeListener
import com.xiaomi.ai.wear.spec.device.IWearableDeviceProxy
import com.xiaomi.ai.wear.spec.event.InputAiEvent
import com.xiaomi.ai.wear.spec.event.network.SystemEventName
import com.xiaomi.ai.wear.spec.event.network.XiaoAiSystemEvent
import com.xiaomi.ai.wear.spec.event.operate.AppTrackEvent
import com.xiaomi.ai.wear.spec.event.operate.MultiModalCmd
import com.xiaomi.ai.wear.spec.event.operate.MultiModalEvent
import com.xiaomi.ai.wear.spec.event.operate.SceneFeedbackEvent
import com.xiaomi.ai.wear.spec.event.operate.ShowOriginPicEvent
import com.xiaomi.ai.wear.spec.event.operate.VoiceFeedbackEvent
import com.xiaomi.ai.wear.spec.event.operate.XiaoAiChatImageEvent
import com.xiaomi.ai.wear.spec.event.operate.XiaoAiContactsAuthCheckEvent
import com.xiaomi.ai.wear.spec.event.operate.XiaoAiLocationAuthCheckEvent
import com.xiaomi.ai.wear.spec.event.operate.XiaoAiTranslateActionEvent
import com.xiaomi.ai.wear.spec.event.operate.XiaoaiRemindPermissionEvent
import com.xiaomi.ai.wear.spec.event.push.ShowPushEvent
import com.xiaomi.ai.wear.spec.event.sync.DeviceStatus
import com.xiaomi.ai.wear.spec.event.sync.PermissionType
import com.xiaomi.ai.wear.spec.event.sync.SyncStatus
import com.xiaomi.ai.wear.spec.event.sync.TtsStatus
import com.xiaomi.ai.wear.spec.event.sync.VoiceStatus
import com.xiaomi.ai.wear.spec.event.sync.XiaoAiMultiModalSyncEvent
import com.xiaomi.ai.wear.spec.event.sync.XiaoAiPermissionSyncEvent
import com.xiaomi.ai.wear.spec.event.translation.XiaoAiTranslateAudioEvent
import com.xiaomi.ai.wear.spec.event.translation.XiaoAiTranslatedPostASREvent
import com.xiaomi.ai.wear.spec.event.voice.VoiceEvent
import com.xiaomi.ai.wear.spec.event.voice.VoiceEventName
import com.xiaomi.ai.wear.spec.event.voice.WakeUpEvent
import com.xiaomi.ai.wear.spec.event.voice.WakeUpType
import com.xiaomi.ai.wear.spec.event.voice.XiaoAiChatExceptionEvent
import com.xiaomi.ai.wear.spec.event.voice.XiaoAiDeviceTrackEvent
import com.xiaomi.ai.wear.spec.model.AppPointData
import com.xiaomi.ai.wear.spec.review.ContentReviewResult
import com.xiaomi.ai.wear.spec.stream.AIStreamData
import com.xiaomi.ai.wear.spec.stream.AIStreamDataFirst
import com.xiaomi.ai.wear.spec.stream.AIStreamDataOcr
import com.xiaomi.ai.wear.spec.stream.StreamDataFormat
import com.xiaomi.ai.wear.spec.stream.StreamDataType
import com.xiaomi.ai.wear.spec.translation.TranslationAudioData
import com.xiaomi.ai.wear.spec.translation.TranslationResult
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.data.model.AccountConfig
import com.xiaomi.aimiwear.sdk.aivs.data.model.AuthConfig
import com.xiaomi.aimiwear.sdk.aivs.data.model.TranslationConfig
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ImageFileHandler
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ImageTrackTimeHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ToneHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechEngineListener
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.OnTtsResultsObserver
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.GlassFunc
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper
import com.xiaomi.aimiwear.sdk.aivs.proxy.ProxyHolder
import com.xiaomi.aimiwear.sdk.aivs.standbycp.StandbyCpAudioCacheRegistry
import com.xiaomi.aimiwear.sdk.aivs.standbycp.StandbyCpCache
import com.xiaomi.aimiwear.sdk.aivs.utils.CommonUtils
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils
import com.xiaomi.aimiwear_ui.chat.ChatContentType
import com.xiaomi.aimiwear_ui.network.NetworkMonitor
import com.xiaomi.aimiwear_ui.service.MiLiteComponent
import com.xiaomi.aimiwear_ui.service.MiLiteHelper
import com.xiaomi.aimiwear_ui.utils.EnvRefreshHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

object GlassesAppMethodConverter : XiaoAiEngine {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val requestId = AtomicLong(0L)
    /**
     * Set by initEngine and read only by refreshEngine. While it is still null, refreshEngine logs
     * a warning and returns without reinitialising the engine.
     */
    private var mAppConfig: AppConfig? = null
    /**
     * Set by initTrackConfig and setTrackConfig. initEngineInternal re-applies it to
     * EventTrackHelper only when it is non-null, and initEngine prefers it over
     * appConfig.trackConfig.
     */
    private var mTrackConfig: TrackConfig? = null
    /**
     * Set true by every WakeUpEvent and cleared by the engine's session-exit callback. A
     * XiaoAiChatExceptionEvent consumes it with getAndSet(false), so at most one error-exit
     * instruction goes out per wake-up.
     */
    private val isVoiceWakeUp = AtomicBoolean(false)
    /**
     * Maps the event id returned by the engine for a TTS request to the caller's stop task. The
     * TTS results observer runs and removes entries on end, cancel or error, or when another
     * request starts. Being a ConcurrentHashMap, it tolerates the removals made while iterating it
     * in onTtsStart.
     */
    internal val ttsTasksMaps = ConcurrentHashMap<String, Runnable>()
    /**
     * Key under which initEngine registers the TTS results observer that drains ttsTasksMaps.
     */
    val OBSERVER_OUT_PLAY_TTS_KEY = "out_play_tts"
    /**
     * Holds the default proxy until addDeviceProxy replaces it. Every event sent towards the
     * device goes through whichever proxy is current.
     */
    internal var mDeviceProxy: IWearableDeviceProxy = XiaoAiDefault.DEFAULT_DEVICE_PROXY
    /**
     * Holds the default proxy until addAppProxy replaces it. sendEventToApp always uses whichever
     * proxy is current.
     */
    private var mAppProxy: IWearableAppProxy = XiaoAiDefault.DEFAULT_APP_PROXY

    /**
     * Registered on the device proxy by addDeviceProxy. It keeps the latest DeviceContext the
     * device pushed; the value is null until the first update arrives.
     */
    object aiDeviceListener : DeviceContextChangeListener {
        var mDeviceContext: DeviceContext? = null
        fun getContext(): DeviceContext? {
            return mDeviceContext
        }

        override fun onContextUpdate(deviceCurrentContext: DeviceContext) {
            aiLog("设备上下文变化： " + LiteJsonUtils.toJson(deviceCurrentContext))
            mDeviceContext = deviceCurrentContext

            // Both monitor events are raised on every update, whichever part of the context
            // changed, so the engine re-reads wearable and media state each time.
            AiSpeechEngine.INSTANCE.onMonitorEvent("wearable")
            AiSpeechEngine.INSTANCE.onMonitorEvent("media")
        }
    }

    /**
     * Registered on the app proxy by addAppProxy. Only the AliPayContext case reacts, raising the
     * scan_pay monitor event. Every other context type is only logged.
     */
    object APP_CONTEXT_LISTENER : IWearableAppProxy.AppContextCallback {
        override fun onContextUpdate(appContext: IWearableAppProxy.AppContext) {
            aiLogi(this, "onContextUpdate: ${appContext.javaClass}")
            when (appContext) {
                is IWearableAppProxy.AppContext.AliPayContext -> {
                    AiSpeechEngine.INSTANCE.onMonitorEvent("scan_pay")
                }
            }
        }
    }

    /**
     * Engine listener registered by addDeviceProxy under the =gamc= key. It converts the engine's
     * integer event and state codes into typed device events, app events and tracking calls,
     * sending them through the current proxies.
     */
    private val engineObserver = object : ISpeechEngineListener {
        // The two-argument overload forwards to the three-argument one with isNeedToJson set to
        // false.
        override fun onSpeechEventTrack(eventName: String, params: Map<String, Any>?) {
            onSpeechEventTrack(eventName, params, false)
        }

        override fun onConnectState(connectState: Boolean) {
            super<ISpeechEngineListener>.onConnectState(connectState)
        }

        override fun onSpeechEventTrack(
            eventName: String,
            params: Map<String, Any>?,
            isNeedToJson: Boolean
        ) {
            // Copies params into a new HashMap wrapped as unmodifiable, so later changes to the
            // caller's map reach neither the debug log nor the tracker. A null map stays null
            // here.
            val transParams = if (params != null) Collections.unmodifiableMap(HashMap<String, Any>(params)) else null
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    "$TAG_PREFIX",
                    "onSpeechEventTrack:" + eventName + "," + transParams.orEmpty()
                )
            }
            // Tracking runs only for a non-null map. A null map is logged as empty when debug
            // logging is on, and nothing is tracked.
            if (params != null) {
                EventTrackHelper.doEventTrack(eventName, transParams.orEmpty(), isNeedToJson)
            }
        }

        override fun sendEventToDevice(transactionId: String?, requestId: String?, event: Int) {
            aiLogi(this, "=gamc=", "sendEventToDevice: $event")
            // Only code 6 (start listening) and code 1 (stop capture) are forwarded; any other
            // code is only logged. Both events carry the source xiao-ai and no request id.
            when (event) {
                6 -> mDeviceProxy.sendEventToDevice(
                    VoiceEvent(VoiceEventName.START_LISTENING, "xiao-ai")
                )

                1 -> {
                    mDeviceProxy.sendEventToDevice(
                        VoiceEvent(VoiceEventName.STOP_CAPTURE, "xiao-ai")
                    )
                }
            }
        }

        override fun sendEventToDevice(
            transactionId: String,
            requestId: String,
            payload: String?,
            event: Int,
            resourceId: String?
        ) {
            aiLogi(this, "=gamc=", "sendEventToDevice payload: $event, resourceId: $resourceId")
            // Only code 2 is handled. It asks the device to start a multimodal image capture for
            // this request, passing the payload and resource id through. Other codes are only
            // logged.
            when (event) {
                2 -> {
                    mDeviceProxy.sendEventToDevice(
                        MultiModalEvent(
                            AiRequestInfo(transactionId, requestId), payload, MultiModalCmd.START_MM_IMG,
                            requestId, resourceId
                        )
                    )
                }
            }
        }

        override fun sendEventToApp(
            transactionId: String?, requestId: String?, payload: String?, event: Int,
            fragment: Fragment?
        ) {
            aiLogi(this, "=gamc=", "sendEventToApp: $event")
            // Each integer code maps to exactly one app event, and unknown codes are only logged.
            // Null transaction and request ids become empty strings in the event fields.
            when (event) {
                2 -> mAppProxy.sendEventToApp(
                    buildSceneFeedbackEvent(transactionId, requestId, payload)
                )

                3 -> mAppProxy.sendEventToApp(
                    ShowOriginPicEvent(transactionId.orEmpty(), transactionId.orEmpty(), requestId.orEmpty(), fragment)
                )

                // Gson parses the payload into a TranslationResult. A null payload yields a null
                // result, while malformed JSON throws out of this callback.
                4 -> mAppProxy.sendEventToApp(
                    XiaoAiTranslateActionEvent(transactionId.orEmpty(), Gson().fromJson(payload, TranslationResult::class.java))
                )

                5 -> {
                    if (payload != null) {
                        // A lenient Json instance is built on each call so that payload fields
                        // unknown to AppPointData are skipped instead of failing decoding. A null
                        // payload sends nothing at all.
                        val json = Json { ignoreUnknownKeys = true }
                        mAppProxy.sendEventToApp(
                            AppTrackEvent(
                                transactionId.orEmpty(),
                                json.decodeFromString<AppPointData>(payload)
                            )
                        )
                    }
                }

                6 -> mAppProxy.sendEventToApp(
                    XiaoAiContactsAuthCheckEvent(transactionId.orEmpty(), false)
                )

                18 -> mAppProxy.sendEventToApp(
                    XiaoAiLocationAuthCheckEvent(transactionId.orEmpty(), false)
                )

                8 -> mAppProxy.sendEventToApp(
                    XiaoaiRemindPermissionEvent(transactionId.orEmpty())
                )

                7 -> {
                    // Code 7 sends the cached chat image record and then clears the chat cache, so
                    // the next exchange does not reuse it. With no cached record nothing is sent
                    // and the cache is left as is.
                    val chatImageInfo = MiLiteComponent.getChatImageInfo()
                    aiLogi(this, "=gamc=", "sendEventToApp, APP_SHOW_RECORD, record = $chatImageInfo")
                    if (chatImageInfo != null) {
                        mAppProxy.sendEventToApp(
                            XiaoAiChatImageEvent(
                                transactionId.orEmpty(), chatImageInfo.query.orEmpty(),
                                chatImageInfo.imageResponse.orEmpty(), chatImageInfo.responseContent.orEmpty()
                            )
                        )

                        //重置thread\messageid
                        MiLiteComponent.clearChatCache()
                    }
                }

                // Code 1 builds a voice feedback event that points at two files in the app cache
                // directory named after the request id. For request r1 they are FeedBack_r1.txt
                // and VoiceFeedBack_r1.pcm.
                1 -> {
                    mAppProxy.sendEventToApp(
                        VoiceFeedbackEvent(
                            requestId.orEmpty(), AiRequestInfo(
                                transactionId.orEmpty(),
                                requestId.orEmpty()
                            ), "voice",
                            LibContextHolder.context.cacheDir.path + "/FeedBack_" + requestId + ".txt",
                            LibContextHolder.context.cacheDir.path + "/VoiceFeedBack_" + requestId + ".pcm"
                        )
                    )
                }

                // Gson parses the payload as TranslationAudioData, and the transaction id is
                // passed second, after the data.
                9 -> mAppProxy.sendEventToApp(
                    XiaoAiTranslateAudioEvent(
                        Gson().fromJson(
                            payload,
                            TranslationAudioData::class.java
                        ), transactionId.orEmpty()
                    )
                )
            }
        }

        // Converts the three raw engine states into one SyncStatus for the device through the
        // convertTo helpers below.
        override fun syncStateToDevice(dialogState: Int, engineState: Int, ttsState: Int) {
            aiLogi(
                this, "=gamc=",
                "syncStateToDevice: engineState=" + engineState + ", dialogState=" + dialogState + ", ttsState=" + ttsState
            )

            // Nothing at all is sent while the dialog state is 7, whatever the engine and TTS
            // states are.
            if (dialogState == 7) {
                /**
                 * 翻译的状态单独处理，不要在这里同步给手机了
                 */
            } else {
                // Each push gets a fresh random UUID as its last field, and the three middle
                // fields stay null. For example, engine 0, dialog 2 and TTS 1 become
                // CONNECTED_ONLINE, RECORDING and TTS_PLAYING.
                val deviceStatus = SyncStatus(
                    convertToDeviceStatus(engineState),
                    convertToVoiceState(dialogState),
                    convertToTtsStatus(ttsState), null, null, null, UUID.randomUUID().toString()
                )
                mDeviceProxy.sendEventToDevice(deviceStatus)
            }
        }

        // State 2 first calls onDialogEnter and then starts location observation. State 0 first
        // stops location observation and then calls onDialogExit. Any other dialog state changes
        // nothing here.
        override fun onDialogState(dialogState: Int) {
            aiLog("on dialog state: $dialogState")
            when (dialogState) {
                0 -> {
                    LocationManager.stopObserver()
                    MiLiteHelper.onDialogExit(LibContextHolder.context)
                }
                2 -> {
                    MiLiteHelper.onDialogEnter(LibContextHolder.context)
                    LocationManager.startObserver(LibContextHolder.context)
                }
            }
        }
    }

    /**
     * Returns the whole-number percentage as text, truncated toward zero. For example, position
     * 45000 of duration 180000 gives 0.25 × 100 = 25. A zero or negative duration returns 0
     * instead of dividing, and a position past the end gives a value above 100.
     */
    internal fun formatPlaybackPercentage(position: Long, duration: Long): String {
        return if (duration <= 0L) "0" else (position.toDouble() / duration * 100).toInt().toString()
    }

    /**
     * Maps a music or radio error code to a localized tip and speaks it through startTts; cpName
     * fills the tips that take a provider name. Unknown or null codes fall back to the generic
     * error tip. Codes 6 and 24 share the VIP tip.
     */
    internal fun handMusicCode(context: Context, cpName: String?, code: Int?, packageName: String?) {
        val tip = when (code) {
            1 -> context.getString(R.string.tips_music_error_not_install, cpName)
            2 -> {
                // For code 2, that one package name gets the radio authorisation tip. Otherwise
                // the wording depends on whether the engine's musicSource equals 1.
                if (packageName == "com.ximalaya.ting.android") {
                    context.getString(R.string.tips_radio_error_not_auth)
                } else if (1 != AiSpeechEngine.INSTANCE.musicSource) {
                    context.getString(R.string.tips_music_error_app_not_auth, cpName)
                } else {
                    context.getString(R.string.tips_music_error_not_auth)
                }
            }
            3 -> context.getString(R.string.tips_music_error_not_login, cpName)
            4 -> context.getString(R.string.tips_music_error_privacy, cpName)
            5 -> context.getString(R.string.tips_music_error_no_source)
            6, 24 -> context.getString(R.string.tips_music_error_vip)
            7 -> context.getString(R.string.tips_music_error_copyright)
            8 -> context.getString(R.string.tips_music_error_favorites)
            9 -> {
                // Code 9 inverts the code 2 check: musicSource 1 gives the generic not-authorised
                // tip, and any other source gives the bind-failure tip naming cpName.
                if (1 == AiSpeechEngine.INSTANCE.musicSource) {
                    context.getString(R.string.tips_music_error_not_auth)
                } else {
                    context.getString(R.string.tips_music_error_bind_fail, cpName)
                }
            }
            17 -> context.getString(R.string.tips_music_error_data_blocked, cpName)
            18 -> context.getString(R.string.tips_music_error_play_fail, cpName)
            19 -> context.getString(R.string.tips_music_error_request_fail)
            20 -> context.getString(R.string.tips_music_error_open_private_roaming_fail)
            21 -> context.getString(R.string.tips_music_error_overlay_permission, cpName)
            else -> context.getString(R.string.tips_music_error_other, cpName)
        }
        // The tip is spoken only when the resolved resource text is non-empty.
        if (tip.isNotEmpty()) {
            AiSpeechEngine.INSTANCE.startTts(tip)
        }
    }

    /**
     * Keeps the text before the first pipe, so song|artist becomes song. Text without a pipe is
     * returned whole. split always yields at least one element, so first() cannot throw, even on
     * an empty string.
     */
    internal fun removeAfterPipe(text: String): String {
        return text.split("|").first()
    }

    /**
     * Shared by initEngine and refreshEngine. It builds AuthConfig from the app credentials and
     * device ids, caches it, re-applies any stored track config, then calls init and startup in
     * that order. startup receives the link account's user id and passport token with false as the
     * third AccountConfig argument.
     */
    private fun initEngineInternal(
        deviceInfo: DeviceInfo,
        appConfig: AppConfig,
        linkConfig: LinkConfig
    ) {
        val authConfig = AuthConfig(
            appConfig.clientId,
            appConfig.clientSecret,
            appConfig.redirectUrl,
            deviceInfo.platformId,
            deviceInfo.deviceId
        )

        ConfigCache.cacheAuthConfig(authConfig)

        mTrackConfig?.let {
            EventTrackHelper.initConfig(it, linkConfig.userId, deviceInfo)
        }

        AiSpeechEngine.INSTANCE.init(
            LibContextHolder.context, authConfig
        )

        AiSpeechEngine.INSTANCE.startup(
            AccountConfig(
                linkConfig.userId,
                linkConfig.accountPassportToken,
                false
            )
        )
    }

    /**
     * PCM chunks are posted whole, from offset 0 for the full data length, with false as the final
     * argument. Formats that match none of the listed cases fall into the empty branch and are
     * dropped.
     */
    private fun postAudioData(aiStreamData: AIStreamData) {
        when (aiStreamData.format) {
            StreamDataFormat.PCM -> {
                AiSpeechEngine.INSTANCE.postSpeechData(
                    aiStreamData.data,
                    0,
                    aiStreamData.data.size,
                    false
                )
            }

            StreamDataFormat.MSBC -> {
                TODO()
            }

            StreamDataFormat.OPUS -> {
                TODO()
            }

            else -> {}
        }
    }

    /**
     * Reads the engine's current transaction and request id pair. Each null id becomes an empty
     * string, so callers never see null ids.
     */
    internal fun getCurrentRequestInfo(): AiRequestInfo {
        val pair = AiSpeechEngine.INSTANCE.getCurrentId()
        return AiRequestInfo(pair.first.orEmpty(), pair.second.orEmpty())
    }

    /**
     * Swaps the app proxy used by sendEventToApp, subscribes APP_CONTEXT_LISTENER to the new proxy
     * and shares it through ProxyHolder.
     */
    override fun addAppProxy(wearableAppProxy: IWearableAppProxy) {
        mAppProxy = wearableAppProxy
        wearableAppProxy.setAppContextListener(APP_CONTEXT_LISTENER)
        ProxyHolder.setAppProxy(wearableAppProxy)
    }

    /**
     * Swaps the device proxy, subscribes aiDeviceListener, registers engineObserver and adds two
     * GlassFunc instances to the engine. Until this runs, engine callbacks are not observed here
     * and device events go to the default proxy.
     */
    override fun addDeviceProxy(wearableDeviceProxy: IWearableDeviceProxy) {
        mDeviceProxy = wearableDeviceProxy
        wearableDeviceProxy.setContextChangeListener(aiDeviceListener)
        AiSpeechEngine.INSTANCE.addEngineObserver("=gamc=", null, engineObserver)
        AiSpeechEngine.INSTANCE.addGlassFunc(DeviceProxyWearableFunc())
        // Lets the engine obtain the current ids through getCurrentRequestInfo, which turns nulls
        // into empty strings.
        AiSpeechEngine.INSTANCE.addGlassFunc(object : GlassFunc {
            override fun getCurrentRequestInfo(): AiRequestInfo {
                return GlassesAppMethodConverter.getCurrentRequestInfo()
            }
        })
    }

    /**
     * Builds the scene feedback event for app code 2. A blank or null payload, or JSON that Gson
     * cannot parse, leaves logPayload null; runCatching swallows the parse error, so every log
     * field of the event is null.
     */
    internal fun buildSceneFeedbackEvent(
        transactionId: String?,
        requestId: String?,
        payload: String?
    ): SceneFeedbackEvent {
        val requestInfo = AiRequestInfo(
            transactionId.orEmpty(),
            requestId.orEmpty()
        )
        val logPayload = payload.takeIf { it.isNullOrBlank().not() }?.let {
            runCatching { Gson().fromJson(it, FetchDeviceLogPayload::class.java) }
                .getOrNull()
        }
        return SceneFeedbackEvent(
            requestId.orEmpty(),
            requestInfo,
            "scene",
            logPayload?.feedbackId,
            logPayload?.collectDuration,
            logPayload?.needRomLog,
            logPayload?.logSize,
            logPayload?.logLevel,
            logPayload?.isStopCollect
        )
    }

    /**
     * Engine states 0, 1 and 2 map to online, connected-offline and disconnected-offline. Any
     * other value falls back to CONNECTED_ONLINE.
     */
    fun convertToDeviceStatus(
        engineState: Int
    ): DeviceStatus {
        return when (engineState) {
            0 -> {
                DeviceStatus.CONNECTED_ONLINE
            }

            1 -> {
                DeviceStatus.CONNECTED_OFFLINE
            }

            2 -> {
                DeviceStatus.DISCONNECTED_OFFLINE
            }

            else -> {
                DeviceStatus.CONNECTED_ONLINE
            }
        }
    }

    /**
     * State 1 means playing and 2 means thinking. Every other value, 0 included, becomes TTS_IDLE.
     */
    fun convertToTtsStatus(
        ttsState: Int
    ): TtsStatus {
        return when (ttsState) {
            1 -> {
                TtsStatus.TTS_PLAYING
            }

            2 -> {
                TtsStatus.TTS_THINKING
            }

            else -> {
                TtsStatus.TTS_IDLE
            }
        }
    }

    /**
     * Maps states 0 to 6 one to one. Unknown values, such as the 7 that syncStateToDevice skips,
     * fall back to VOICE_IDLE, the same as 0.
     */
    fun convertToVoiceState(
        dialogState: Int
    ): VoiceStatus {
        return when (dialogState) {
            0 -> {
                VoiceStatus.VOICE_IDLE
            }
            3 -> {
                VoiceStatus.STANDBY
            }
            4 -> {
                VoiceStatus.STANDBY_CP
            }
            5 -> {
                VoiceStatus.STANDBY_IMMERSIVE
            }
            6 -> {
                VoiceStatus.VOICE_FEEDBACK
            }
            2 -> {
                VoiceStatus.RECORDING
            }
            1 -> {
                VoiceStatus.WAKE_UP
            }
            else -> {
                VoiceStatus.VOICE_IDLE
            }
        }
    }

    /**
     * Writes one chat entry to the engine history under the given session id. The content type is
     * passed as its enum ordinal, so reordering ChatContentType changes the stored value.
     * updateChatHistory calls it directly when no review callback is given.
     */
    fun doWriteChatHistory(
        sessionId: String?,
        dialogId: String,
        content: String,
        chatContentType: ChatContentType,
        isAgent: Boolean,
        isAiGenerate: Boolean
    ) {
        aiLogi(this, "=gamc=", "updateChatHistory: dialogId=$dialogId, content=$content sessionId=$sessionId, isAgent=$isAgent")
        AiSpeechEngine.INSTANCE.addToChatHistory(
            sessionId,
            dialogId,
            content,
            chatContentType.ordinal,
            isAgent = isAgent,
            isAiGenerate = isAiGenerate
        )
    }

    /**
     * Delegates to whichever device proxy is current, which is the default proxy until
     * addDeviceProxy has run.
     */
    override fun <T : DeviceContext> getTypedDeviceContext(clazz: Class<T>): T {
        return mDeviceProxy.getTypedDeviceContext(clazz)
    }

    /**
     * Configures every dependency before touching the engine. The music and radio services get
     * this package's handlers, the account id, caches, persisted settings, tracking and
     * translation config are set, and only then is the engine released and re-initialised. A
     * repeated call therefore restarts the engine with the new configs and registers the observers
     * and callbacks again.
     */
    override fun initEngine(
        context: Context,
        deviceInfo: DeviceInfo,
        appConfig: AppConfig,
        linkConfig: LinkConfig,
        envConfig: EnvConfig,
        aiWearCapability: AiCapability
    ) {
        val userId = linkConfig.userId
        MiAccountManager.setUserId(userId)
        MusicApiService.INSTANCE.init(context, MediaMonitorCallback, MediaPlaybackCallback, MusicErrorHandler(context))
        RadioApiService.INSTANCE.init(context, InitSuperhexaPlayHandler, InitSuperhexaPreviewHandler, InitSuperhexaErrorHandler(context))
        AppContextCacheManager.registerHook()
        // Runs the stop task of an externally played TTS once it has finished, was cancelled or was replaced.
        AiSpeechEngine.INSTANCE.addTtsResultsObserver(OBSERVER_OUT_PLAY_TTS_KEY, null, object : OnTtsResultsObserver {
            override fun onTtsText(transactionId: String, requestId: String) {}

            // Runs and removes the pending stop task of every other request, treating it as
            // superseded. The starting request's own task stays. For example, with tasks for a and
            // b, starting b runs and drops a and keeps b.
            override fun onTtsStart(
                transactionId: String,
                requestId: String,
                onPlayFinish: Boolean
            ) {
                for ((key, value) in ttsTasksMaps) {
                    if (key != requestId) {
                        value.run()
                        ttsTasksMaps.remove(key)
                    }
                }
            }

            override fun onTtsPause(transactionId: String, requestId: String) = Unit

            override fun onTtsResume(transactionId: String, requestId: String) = Unit

            // End, cancel and error each run the request's own task once and then remove it. A
            // request with no stored task is ignored.
            override fun onTtsEnd(transactionId: String, requestId: String) {
                ttsTasksMaps[requestId]?.run {
                    run()
                    ttsTasksMaps.remove(requestId)
                }
            }

            override fun onTtsCancel(transactionId: String, requestId: String) {
                ttsTasksMaps[requestId]?.run {
                    run()
                    ttsTasksMaps.remove(requestId)
                }
            }

            // The error code is not used; an error is handled the same way as an end.
            override fun onTtsError(transactionId: String, requestId: String, code: Int) {
                ttsTasksMaps[requestId]?.run {
                    run()
                    ttsTasksMaps.remove(requestId)
                }
            }
        })
        // Stored so that refreshEngine can rebuild the auth credentials later without being passed
        // the app config again.
        mAppConfig = appConfig
        ConfigCache.cacheDeviceInfo(deviceInfo)
        ConfigCache.ability = aiWearCapability
        // Without an explicit cpv version, glasses and earphones use the default one.
        val cpvVersion = appConfig.cpvVersion ?: when (deviceInfo.deviceCategory) {
            DeviceCategory.GLASSES, DeviceCategory.EARPHONE -> 2000500L
            // A device in the OTHERS category without an explicit version stores -1.
            DeviceCategory.OTHERS -> -1L
        }
        // Persisted in MMKV under fixed keys, like the user agent type and firmware version below,
        // so each initEngine overwrites the previous values.
        MMKVUtils.encode("cpvVersion", cpvVersion)
        // The when covers all three categories, so every init writes exactly one userAgentType
        // value.
        when (deviceInfo.deviceCategory) {
            DeviceCategory.GLASSES -> MMKVUtils.encode("userAgentType", "Glass")
            DeviceCategory.EARPHONE -> MMKVUtils.encode("userAgentType", "Earphone")
            DeviceCategory.OTHERS -> MMKVUtils.encode("userAgentType", "Other")
        }
        MMKVUtils.encode("firmwareVersion", deviceInfo.firmWareVersion)
        if (LOG_DEBUG) {
            mLogHooker?.d(
                TAG_PREFIX + "=gamc=",
                "initEngine, deviceInfo = $deviceInfo, appConfig = $appConfig, envConfig = $envConfig"
            )
        }
        // A track config set earlier through initTrackConfig or setTrackConfig takes precedence
        // over the one inside appConfig.
        EventTrackHelper.initConfig(mTrackConfig ?: appConfig.trackConfig, linkConfig.userId, deviceInfo)
        // Translation settings come from the device category, the app's credentials and the user
        // agent built from this context.
        ConfigCache.translationConfig = TranslationConfig(
            deviceInfo.deviceCategory,
            appConfig.clientId,
            appConfig.appKey,
            appConfig.signSecret,
            CommonUtils.getUserAgent(context)
        )
        // The refresh callback captures this call's context, link config and device info, so an
        // environment refresh re-initialises with exactly these values.
        EnvRefreshHelper.registerRefreshCallback { refreshEngine(context, linkConfig, deviceInfo) }
        // When a session exits, the wake-up flag is cleared, so a later chat exception no longer
        // triggers an error-exit instruction.
        AiSpeechEngine.INSTANCE.setOnSessionExitCallback { isVoiceWakeUp.set(false) }
        // Releasing first ensures that a repeated initEngine tears down the running engine before
        // initEngineInternal starts it again.
        AiSpeechEngine.INSTANCE.releaseEngine()
        initEngineInternal(deviceInfo, appConfig, linkConfig)
        StandbyCpAudioCacheRegistry.register(StandbyAudioCacheListener())
    }

    /**
     * Unlike setTrackConfig, this form also passes the user id and device info to
     * EventTrackHelper.initConfig.
     */
    override fun initTrackConfig(config: TrackConfig, userId: String, deviceInfo: DeviceInfo?) {
        mTrackConfig = config
        EventTrackHelper.initConfig(config, userId, deviceInfo)
    }

    override fun inputEvent(aiEvent: InputAiEvent) {
        // Dispatches on the event's concrete type. Event types that are not listed here are
        // ignored.
        when (aiEvent) {
            is WakeUpEvent -> {
                aiLogi(this, "=gamc=", "WakeUpEvent info=$aiEvent")
                // Sets the wake flag and adopts the event's ids as the engine's current ids before
                // anything reads them back. The mic start and both engine notifications therefore
                // carry the new request id.
                isVoiceWakeUp.set(true)
                AiSpeechEngine.INSTANCE.updateId(aiEvent.requestInfo.transactionId, aiEvent.requestInfo.requestId)
                AiSpeechEngine.INSTANCE.updateWakeupEvent(aiEvent)
                // The mic on the device is opened only for real wake-ups. Other wake types still
                // notify the engine.
                if (isNeedOpenMic(aiEvent)) {
                    mDeviceProxy.sendEventToDevice(
                        VoiceEvent(VoiceEventName.START_LISTENING, "xiao-ai", getCurrentRequestInfo().requestId)
                    )
                }
                AiSpeechEngine.INSTANCE.onReceiveRequestId(
                    getCurrentRequestInfo().requestId,
                    getCurrentRequestInfo().transactionId,
                    aiEvent.type.value
                )
                val coWakeupContext = getTypedDeviceContext(CoWakeupContext::class.java)
                AiSpeechEngine.INSTANCE.onReceiveWakeupEvent(
                    getCurrentRequestInfo().requestId,
                    aiEvent.type.value,
                    coWakeupContext
                )
            }

            is XiaoAiChatExceptionEvent -> {
                // An error-exit instruction goes out only if a wake-up happened since the last
                // session exit or exception. A null errorMessage becomes an empty string.
                if (isVoiceWakeUp.getAndSet(false)) {
                    AiSpeechEngine.INSTANCE.sendAivsErrorExitInstruction(
                        aiEvent.errorCode,
                        aiEvent.errorMessage.orEmpty()
                    )
                }
            }

            is VoiceEvent -> {
                when (aiEvent.name) {
                    // START_LISTENING coming from outside is only logged. The mic is opened
                    // instead through the wake-up path and engine code 6.
                    VoiceEventName.START_LISTENING -> aiLogi(this, "=gamc=", "Deprecated START_LISTENING")
                    VoiceEventName.STOP_CAPTURE -> {
                        aiLogi(this, "=gamc=", "inputEvent, VoiceEventName.STOP_CAPTURE, from(reason)=${aiEvent.from}")
                        // Records the stop time and broadcasts locally that the wearing status is
                        // false. It then finishes the session and pauses media, both tagged with
                        // the event's from value.
                        ImageTrackTimeHelper.trackStopCapture()
                        val intent = Intent("com.action.ACTION_WEARING_CONTEXT_CHANGED")
                        intent.putExtra("wear_status", false)
                        LocalBroadcastManager.getInstance(LibContextHolder.context).sendBroadcast(intent)
                        AiSpeechEngine.INSTANCE.finishSession(from = aiEvent.from)
                        AiSpeechEngine.INSTANCE.pauseMediaPlayer(aiEvent.from)
                    }
                    else -> {}
                }
            }

            is XiaoAiTranslatedPostASREvent -> {
                // Audio with a channel goes to the dual-path translator on that channel. Audio
                // without a channel goes to the single-path translator.
                if (aiEvent.channel != null) {
                    aiEvent.channel?.let { channel ->
                        XiaoAiDualPathTranslateManager.INSTANCE.postSpeechData(aiEvent.pcmData, false, channel)
                    }
                } else {
                    XiaoAiTranslateManager.INSTANCE.postSpeechData(aiEvent.pcmData, false)
                }
            }

            is ShowPushEvent -> {
                // The push is shown with the wake state derived from its type, its title, message
                // and delay, and true as the last argument.
                PushDispatcher.show(
                    aiEvent.type.toWearableWakeState(),
                    aiEvent.title,
                    aiEvent.message,
                    aiEvent.delaySeconds,
                    true
                )
            }

            is XiaoAiDeviceTrackEvent -> {
                DeviceTrackDispatch.dispatchTrackEvent(aiEvent)
            }

            is SyncStatus -> {
                // Engine state 1 is CONNECTED_OFFLINE in convertToDeviceStatus. When the network
                // is connected and validated, the state machine is moved to connected before the
                // snapshot below, so a stale offline state is not reported.
                if (EngineStateMachine.engineState() == 1) {
                    if (NetworkMonitor.isConnected() && NetworkMonitor.isNetworkValidated()) {
                        aiLogi(this, "=gamc=", "SyncStatus: refreshing stale CONNECTED_OFFLINE, network is available")
                        EngineStateMachine.onConnected()
                    }
                }
                aiLogi(
                    this, "=gamc=",
                    "---receive SyncStatus---, sync status to device : deviceState=" + EngineStateMachine.engineState() +
                        ", dialogState=" + EngineStateMachine.dialogState() + ", ttsState=" + EngineStateMachine.ttsState()
                )
                // The reply is built from the state machine's current states with a fresh UUID.
                // The fields of the received SyncStatus are never read.
                val status = SyncStatus(
                    convertToDeviceStatus(EngineStateMachine.engineState()),
                    convertToVoiceState(EngineStateMachine.dialogState()),
                    convertToTtsStatus(EngineStateMachine.ttsState()),
                    null, null, null, UUID.randomUUID().toString()
                )
                // Any status other than online stops TTS that is still speaking before the status
                // is sent. An online device leaves TTS untouched.
                if (status.deviceStatus != DeviceStatus.CONNECTED_ONLINE) {
                    if (AiSpeechEngine.INSTANCE.isTtsSpeaking()) {
                        if (LOG_DEBUG) {
                            mLogHooker?.d(TAG_PREFIX + "=gamc=", "device offline, stop TTS")
                        }
                        AiSpeechEngine.INSTANCE.stopTts(
                            "",
                            SpeechEngineProxyImpl.Companion.TtsStopOptions("SyncStatus", stopReason = "device offline")
                        )
                    }
                }
                mDeviceProxy.sendEventToDevice(status)
            }

            is XiaoAiPermissionSyncEvent -> {
                // Only the contacts permission is even logged. No permission type changes any
                // state here.
                if (aiEvent.type.name == PermissionType.PERMISSION_CONTACTS.name) {
                    aiLogi(this, "=gamc=", "app sync permission event")
                }
            }

            is XiaoAiSystemEvent -> {
                when (aiEvent.name) {
                    // Picks the weak-network sound by the vendor of the tune set for this device
                    // id, falling back to the default sound. It synthesises the weak-network tip
                    // text under a fresh request id, and the instruction built by
                    // generateSysExceptionInstruction supplies the transaction id.
                    SystemEventName.NETWORK_REACHABILITY_CHANGED -> {
                        val detail = aiEvent.detail ?: ""
                        val tuneInfo = ToneHelper.getTuneByDeviceId(ConfigCache.authConfig?.deviceId ?: "")
                        aiLogi(this, "=gamc=", "currentTone:$tuneInfo")
                        val tipRequestId = UUID.randomUUID().toString()
                        val engine = AiSpeechEngine.INSTANCE
                        val tipText = engine.appContext
                            .getString(com.xiaomi.aimiwear.sdk.aivs.R.string.tip_tts_weak_network)
                        val message = engine.generateSysExceptionInstruction(7, tipText, tipRequestId)
                        val tipSound = when (tuneInfo.vendor) {
                            "XiaoMi_youzi" -> com.xiaomi.aimiwear.sdk.aivs.R.raw.network_error_youzi
                            "XiaoMi_male" -> com.xiaomi.aimiwear.sdk.aivs.R.raw.network_error_xinghe
                            else -> com.xiaomi.aimiwear.sdk.aivs.R.raw.network_error
                        }
                        engine.playTipSound(tipSound) {
                            aiLogi(this, "=gamc=", "network error tip played, detail=$detail")
                        }
                        // The transaction id read from the instruction header is unwrapped through
                        // ExtensionFun.getOrNull and may end up null.
                        val transactionId = (message.header as InstructionHeader).transactionId
                        engine.onTextResponseSynthesizer(
                            transactionId?.let { ExtensionFun.getOrNull(it) },
                            tipRequestId,
                            engine.appContext.getString(com.xiaomi.aimiwear.sdk.aivs.R.string.tip_tts_weak_network),
                            true,
                            message.toString()
                        )
                    }

                    SystemEventName.BLUETOOTH_DISCONNECTED -> {
                        // Bluetooth disconnects and logouts only produce a debug log line, using
                        // the detail text or else the event name.
                        val detail = aiEvent.detail.orEmpty()
                        if (LOG_DEBUG) {
                            mLogHooker?.d(TAG_PREFIX + "=gamc=", detail.ifEmpty { "BLUETOOTH_DISCONNECTED" })
                        }
                    }

                    SystemEventName.LOGOUT -> {
                        val detail = aiEvent.detail.orEmpty()
                        if (LOG_DEBUG) {
                            mLogHooker?.d(TAG_PREFIX + "=gamc=", detail.ifEmpty { "LOGOUT" })
                        }
                    }

                    else -> {}
                }
            }

            is XiaoAiMultiModalSyncEvent -> {
                // Multimodal sync events only record the result code for image request timing.
                ImageTrackTimeHelper.trackImgReqSuccessStream(aiEvent.resultCode.value)
            }
        }
    }

    /**
     * Routes stream chunks by type. Wake-up audio is uploaded once, from its FIRST chunk. Voice
     * audio goes to both the speech engine and the standby CP audio manager. Cropped images stream
     * as a begin call followed by data, and OCR data is posted in one call. Wake-up FOLLOW chunks
     * and all thumbnail chunks are dropped.
     */
    override fun inputStreamData(aiStreamData: AIStreamData) {
        when (aiStreamData.type) {
            StreamDataType.WAKE_UP_AUDIO_FIRST -> {
                (aiStreamData as AIStreamDataFirst).fileSize
                // Only the FIRST chunk is uploaded. The matching FOLLOW types below are ignored,
                // so only what this chunk carries reaches the engine.
                postWakeUpAndSuspectDataOnePackage(aiStreamData)
            }

            StreamDataType.WAKE_UP_SUSPECT_AUDIO_FIRST -> {
                postWakeUpAndSuspectDataOnePackage(aiStreamData)
            }

            StreamDataType.WAKE_UP_AUDIO_FOLLOW,
            StreamDataType.WAKE_UP_SUSPECT_AUDIO_FOLLOW,
            StreamDataType.IMAGE_THUMBNAIL_FIRST,
            StreamDataType.IMAGE_THUMBNAIL_FOLLOW -> {}

            StreamDataType.VOICE_AUDIO_FIRST -> {
                // postSpeechBegin is sent only when the state machine reports that the first voice
                // chunk should open a duplex event. The audio itself is posted either way.
                if (EngineStateMachine.isFirstVoiceSendDuplexEvent()) {
                    AiSpeechEngine.INSTANCE.postSpeechBegin()
                }
                postAudioData(aiStreamData)
                AiSpeechEngine.INSTANCE.applicationProcessor?.standbyCpAudioManager
                    ?.handleAudioFirst(aiStreamData.data)
            }

            StreamDataType.VOICE_AUDIO_FOLLOW -> {
                postAudioData(aiStreamData)
                AiSpeechEngine.INSTANCE.applicationProcessor?.standbyCpAudioManager
                    ?.handleAudioFollow(aiStreamData.data)
                // During a standby CP intent the chunk is also relayed as realtime audio, retagged
                // as scan-pay or AGS follow audio depending on which inner state is active. The
                // retag changes the type of the caller's AIStreamData object. Outside both states
                // nothing extra is sent.
                val standbyCpCache = AiSpeechEngine.INSTANCE.applicationProcessor?.standbyCpCache
                if (standbyCpCache != null && standbyCpCache.getIsStandbyCpIntent()) {
                    if (EngineStateMachine.isInnerAliPayState()) {
                        aiStreamData.type = StreamDataType.SCANPAY_AUDIO_STREAM_FOLLOW
                        AiSpeechEngine.INSTANCE.applicationProcessor?.standbyCpAudioManager
                            ?.sendRealtimeAudio(aiStreamData.data, aiStreamData.type)
                    } else if (EngineStateMachine.isInnerAliAgsState()) {
                        aiStreamData.type = StreamDataType.ALIPAY_AGS_AUDIO_STREAM_FOLLOW
                        AiSpeechEngine.INSTANCE.applicationProcessor?.standbyCpAudioManager
                            ?.sendRealtimeAudio(aiStreamData.data, aiStreamData.type)
                    }
                }
            }

            StreamDataType.IMAGE_CROPPED_FIRST -> {
                // The begin call gets the total file size from the first chunk plus this chunk's
                // length, then receives the chunk bytes. Each IMAGE_CROPPED_FOLLOW chunk is then
                // appended with postImageData.
                val length = aiStreamData.data.size
                AiSpeechEngine.INSTANCE.postImageBegin(
                    (aiStreamData as AIStreamDataFirst).fileSize,
                    length,
                    ImageFileHandler.ImageType.CROPPED
                )
                AiSpeechEngine.INSTANCE.postImageData(aiStreamData.data)
            }

            StreamDataType.IMAGE_CROPPED_FOLLOW -> {
                AiSpeechEngine.INSTANCE.postImageData(aiStreamData.data)
            }

            StreamDataType.IMAGE_OCR_DATA -> {
                // The OCR payload comes as a single chunk that carries its own file size.
                val fileSize = (aiStreamData as AIStreamDataOcr).fileSize
                AiSpeechEngine.INSTANCE.postImageOcrData(fileSize, aiStreamData.data)
            }

            else -> aiLogi(this, "Not supported yet: ${aiStreamData.type}")
        }
    }

    /**
     * Returns true only for WAKE_UP_REAL and WAKE_UP_REAL_MANUAL. Other wake types still update
     * the engine's ids and wake-up state but do not start listening on the device.
     */
    fun isNeedOpenMic(wakeUpEvent: WakeUpEvent): Boolean {
        aiLogi(this, "=gamc=", "isNeedOpenMic, wakeUpEvent=$wakeUpEvent")
        return wakeUpEvent.type == WakeUpType.WAKE_UP_REAL || wakeUpEvent.type == WakeUpType.WAKE_UP_REAL_MANUAL
    }

    override fun log(msg: String) {
        aiLogi(this, "=gamc=", msg)
    }

    /**
     * The stop task is stored only when both the task and the engine's event id are non-null.
     * Without an event id the task is never registered, so the observer never runs it.
     */
    override fun playStreamTts(aiStreamTts: AiStreamTts, id: String, ttsConfig: TtsConfig, onStopTask: Runnable?) {
        aiLogi(
            this, "=gamc=",
            "=playStreamTts=, aiStreamTts=$aiStreamTts, id=$id, ttsConfig=$ttsConfig , onStopTask=$onStopTask"
        )
        val eventId = AiSpeechEngine.INSTANCE.playStreamTts(aiStreamTts, id, ttsConfig)
        aiLogi(this, "=gamc=", "=playStreamTts=, eventId=$eventId")
        if (onStopTask != null && eventId != null) {
            ttsTasksMaps[eventId] = onStopTask
        }
    }

    /**
     * The TtsConfig is only logged; startTts receives just the text. The stop task is kept under
     * the returned event id, following the same rule as playStreamTts.
     */
    override fun playTts(text: String, param: TtsConfig, onStopTask: Runnable?) {
        aiLogi(this, "=gamc=", "=playTts=, text=$text, param=$param, onStopTask=$onStopTask")
        val eventId = AiSpeechEngine.INSTANCE.startTts(text)
        aiLogi(this, "=gamc=", "=playTts=, text=$text, param=$param, onStopTask=$onStopTask, eventId=$eventId")
        if (onStopTask != null && eventId != null) {
            ttsTasksMaps[eventId] = onStopTask
        }
    }

    /**
     * PCM wake-up or suspect audio is uploaded in one call, with the stream type passed through
     * unchanged. Formats that match none of the listed cases are dropped.
     */
    fun postWakeUpAndSuspectDataOnePackage(aiStreamData: AIStreamData) {
        when (aiStreamData.format) {
            StreamDataFormat.PCM -> {
                aiLogi(
                    this, "=gamc=",
                    "postWakeUpAndSuspectDataOnePackage, aiStreamData=${aiStreamData.type}, aiStreamData=$aiStreamData"
                )
                AiSpeechEngine.INSTANCE.uploadWakeupDataOnePackage(
                    "xiaomi", "",
                    aiStreamData.data, aiStreamData.type
                )
            }

            StreamDataFormat.MSBC -> {
                TODO()
            }

            StreamDataFormat.OPUS -> {
                TODO()
            }

            else -> {}
        }
    }

    /**
     * Sets the account user id, then re-runs initEngineInternal with the app config stored by
     * initEngine. Unlike initEngine, it neither releases the engine first nor touches music, radio
     * or persisted settings. Called before initEngine, it only sets the user id and logs a
     * warning.
     */
    override fun refreshEngine(context: Context, linkConfig: LinkConfig, deviceInfo: DeviceInfo) {
        val userId = linkConfig.userId
        MiAccountManager.setUserId(userId)
        val appConfig = mAppConfig
        if (appConfig == null) {
            aiLogW(this, "刷新链接未找到初始化传入的app配置，异常退出")
            return
        }
        initEngineInternal(deviceInfo, appConfig, linkConfig)
    }

    /**
     * Stores the config for later inits and hands it to EventTrackHelper without a user id or
     * device info.
     */
    override fun setTrackConfig(trackConfig: TrackConfig) {
        mTrackConfig = trackConfig
        EventTrackHelper.setTrackConfig(trackConfig)
    }

    override fun stopTts(ttsStopParams: TtsStopParams) {
        aiLogi(
            this, "=gamc=",
            "=stopTts=, calledFrom=${ttsStopParams.calledFrom},  playMediaOptions=${ttsStopParams.playMediaOptions}, stopReason=${ttsStopParams.stopReason}"
        )
        // Only RESUME maps to true. Every other media option passes null for resumeMedia, and the
        // third stop option is always null.
        val resumeMedia = if (ttsStopParams.playMediaOptions == PlayMediaOptions.RESUME) true else null
        val options = SpeechEngineProxyImpl.Companion.TtsStopOptions(
            ttsStopParams.calledFrom,
            resumeMedia,
            null,
            ttsStopParams.stopReason
        )
        AiSpeechEngine.INSTANCE.stopTts(null, options)
    }

    /**
     * The session id is the engine's transaction id read at call time. Without a review callback
     * the entry is written at once. Otherwise the content is sent to ContentReviewManager, flagged
     * as TTS when the content type is TTS, and the captured id and all the entry fields are handed
     * to UpdateChatHistoryReviewCallback.
     */
    override fun updateChatHistory(
        dialogId: String,
        content: String,
        chatContentType: ChatContentType,
        isAgent: Boolean,
        isAiGenerate: Boolean,
        reviewCallback: ((ContentReviewResult) -> Unit)?
    ) {
        val transactionId = AiSpeechEngine.INSTANCE.transactionId
        if (reviewCallback == null) {
            doWriteChatHistory(transactionId, dialogId, content, chatContentType, isAgent, isAiGenerate)
            return
        }
        ContentReviewManager.review(
            content, chatContentType == ChatContentType.TTS,
            UpdateChatHistoryReviewCallback(transactionId, dialogId, content, chatContentType, isAgent, isAiGenerate, reviewCallback)
        )
    }

    /**
     * Gson target for the scene feedback payload. Every field is nullable, so keys missing from
     * the JSON stay null and pass straight into SceneFeedbackEvent.
     */
    data class FetchDeviceLogPayload(
        val feedbackId: String? = null,
        val collectDuration: Long? = null,
        val needRomLog: Boolean? = null,
        val logSize: Long? = null,
        val logLevel: String? = null,
        val isStopCollect: Boolean? = null,
    )
}
