/*
 * Turns an event payload into an Event. It first puts TTS settings from the params map into
 * payloads that carry them, then attaches a context list chosen by payload type and, for context
 * updates, by the monitor_id extra. buildEvent handles the request id and the withContext switch.
 * contextList draws contexts from the RequestContextHolder given to the constructor and from
 * engine-wide state such as the continuous-dialog flag. It drops null contexts and then adds a
 * request-control context when the holder supplies one.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.event

import com.xiaomi.ai.api.Alerts
import com.xiaomi.ai.api.Application
import com.xiaomi.ai.api.General
import com.xiaomi.ai.api.MultiModal
import com.xiaomi.ai.api.Nlp
import com.xiaomi.ai.api.Settings
import com.xiaomi.ai.api.SpeechRecognizer
import com.xiaomi.ai.api.SpeechSynthesizer
import com.xiaomi.ai.api.common.APIUtils
import com.xiaomi.ai.api.common.Context
import com.xiaomi.ai.api.common.Event
import com.xiaomi.ai.api.common.EventPayload
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.context.RequestContextHolder
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ToneHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine

class EventBuilder(private val contextHolder: RequestContextHolder) {

    /**
     * Builds from the caller's context list as given, with no TTS injection and no contextList
     * step; the list may be null.
     */
    fun buildCrossDeviceEvent(payload: Application.CrossDeviceEvent, contextList: List<Context<*>>?): Event<*> {
        return APIUtils.buildEvent(payload, contextList)
    }

    fun buildEvent(
        payload: EventPayload,
        params: Map<String, String>? = null,
        requestId: String? = null,
        withContext: Boolean = true
    ): Event<*> {
        var getRequestId = requestId
        // Only these four payload types get a TTS config from params; every other payload is left
        // untouched. DuplexRecognizeStarted also forces streamed audio with URL streaming on top
        // of the params-based config.
        when (payload) {
            is Nlp.Request -> {
                payload.tts = ToneHelper.createTtsConfig(params)
            }
            is SpeechRecognizer.Recognize -> {
                payload.setTts(ToneHelper.createTtsConfig(params))
            }
            is SpeechRecognizer.DuplexRecognizeStarted -> {
                payload.setTts(
                    ToneHelper.createTtsConfig(params).apply {
                        audioType = Settings.TtsAudioType.STREAM
                        streamingAudioType = Settings.TtsAudioType.URL
                    }
                )
            }
            is SpeechSynthesizer.Synthesize -> {
                payload.setTts(ToneHelper.createTtsConfig(params))
            }
        }

        var event: Event<*>
        // A blank or whitespace-only id counts as no id.
        if (getRequestId.isNullOrBlank()) getRequestId = null
        // Four cases: context with id, context without id, id with an empty context list, and
        // neither.
        event =
            if (withContext) {
                if (getRequestId != null) {
                    // If the id-taking overload returns null, the event is built again without the
                    // id, and contextList runs a second time for that call.
                    APIUtils.buildEvent(payload, contextList(payload, params), getRequestId)
                        ?: APIUtils.buildEvent(payload, contextList(payload, params))
                } else APIUtils.buildEvent(payload, contextList(payload, params))
            } else {
                if (getRequestId != null) {
                    // An empty list is passed only so the id can be carried; the fallback uses the
                    // payload-only overload.
                    APIUtils.buildEvent(payload, emptyList(), getRequestId)
                        ?: APIUtils.buildEvent(payload)
                } else APIUtils.buildEvent(payload)
            }
        return event
    }

    /**
     * The extras argument is the same params map given to buildEvent. The result is a new mutable
     * list with null entries removed.
     */
    private fun contextList(
        payload: EventPayload,
        extras: Map<String, String>?
    ): MutableList<Context<*>> {
        val list =
            if (payload is General.ContextUpdate) {
                // For ContextUpdate, monitor_id picks one context, except "location", which uses
                // the whole devicePositionContext list. A null map, a missing key or an unknown
                // value falls back to the full createContextList result. Example: monitor_id
                // "media" yields only the play-state context.
                when (extras?.get("monitor_id")) {
                    "standby" -> listOf(contextHolder.standbyContext())
                    "scan_pay" -> listOf(contextHolder.alipayContext())
                    "wearable" ->
                        listOf(contextHolder.wearableSupportContext())
                    "media" ->
                        listOf(contextHolder.createPlayStateContext(AiSpeechEngine.INSTANCE.appContext))
                    "dialog_state" ->
                        listOf(contextHolder.createDialogStateContext())
                    "client_timestamp" ->
                        listOf(contextHolder.generalContextUpdateClientTime())
                    "location" ->
                        contextHolder.devicePositionContext()
                    else -> contextHolder.createContextList(
                        AiSpeechEngine.INSTANCE.appContext
                    )
                }
            } else {
                // Most branches below fill this list. The last branch instead returns
                // createContextList's own list.
                val contextList = ArrayList<Context<*>>()
                when (payload) {
                    is SpeechRecognizer.DuplexRecognizeStarted -> {
                        // Order is the full base list, then the continuous-dialog context, then
                        // request state. RenewSession is added last, and only when
                        // EngineStateMachine reports no continuous dialog.
                        contextList.addAll(contextHolder.createContextList(AiSpeechEngine.INSTANCE.appContext))
                        contextList.add(contextHolder.continuousDialogContext())
                        contextList.add(contextHolder.requestStateContext())
                        if (!EngineStateMachine.isContinuousDialog()) {
                            contextList.add(APIUtils.buildContext(General.RenewSession()))
                        }
                        contextList
                    }

                    is MultiModal.ImageStreamStarted -> {
                        // The TTS config here comes from a null params map, not the caller's
                        // params, and is set to streamed audio with URL streaming.
                        contextList.add(contextHolder.ttsConfigContext(ToneHelper.createTtsConfig(null).apply {
                            audioType =
                                Settings.TtsAudioType.STREAM
                            streamingAudioType = Settings.TtsAudioType.URL
                        }))
                        contextList
                    }

                    //发送request事件携带的context
                    is MultiModal.ImageUnderstand -> {
                        contextList.add(contextHolder.ttsConfigContext(ToneHelper.createTtsConfig(null).apply {
                            audioType =
                                Settings.TtsAudioType.STREAM
                            streamingAudioType = Settings.TtsAudioType.URL
                        }))
                        // ImageUnderstand adds the same TTS context and then a multimodal state
                        // context built from extras.
                        contextList.add(contextHolder.multiModalStateContext(extras))
                        contextList
                    }

                    is MultiModal.MediaStreamStarted -> {
                        contextList.add(contextHolder.createEnglishTeacherContext())
                        contextList
                    }

                    is SpeechSynthesizer.Synthesize -> {
                        // For both synthesize payloads, a null superXAiContext leaves this list
                        // empty before the request-control step.
                        contextHolder.superXAiContext()?.let { contextList.add(it) }
                        contextList
                    }

                    is SpeechSynthesizer.StreamSynthesize -> {
                        contextHolder.superXAiContext()?.let { contextList.add(it) }
                        contextList
                    }

                    is Alerts.AlertsResult -> {
                        // Order is the optional superXAi context, the streamed TTS context, then
                        // every device-position context.
                        contextHolder.superXAiContext()?.let { contextList.add(it) }
                        contextList.add(contextHolder.ttsConfigContext(ToneHelper.createTtsConfig(null).apply {
                            audioType =
                                Settings.TtsAudioType.STREAM
                            streamingAudioType = Settings.TtsAudioType.URL
                        }))
                        contextList.addAll(contextHolder.devicePositionContext())
                        contextList
                    }

                    else -> contextHolder.createContextList(AiSpeechEngine.INSTANCE.appContext)
                }
            }
        // every event carries the request control context as well
        return list.filterNotNull().toMutableList().also {
            // This is added after filterNotNull, so it always sits last and is skipped when the
            // holder returns null.
            contextHolder.createRequestControlContext()?.let(it::add)
        }
    }
}
