/*
 * Defines shared string constants: action names for app events plus one source marker. Every
 * APP_EVENT_ACTION value is distinct, so each string maps back to exactly one constant.
 */
package com.xiaomi.ai.wear.spec.common

/**
 * As const values, these strings are inlined into calling code at compile time, so a changed value
 * reaches other modules only after they are rebuilt.
 */
object SpecConstants {
    const val APP_EVENT_ACTION_AQ_HEALTH: String = "aq-health"
    const val APP_EVENT_ACTION_PARK_PAY: String = "park-pay"
    const val APP_EVENT_ACTION_REQUEST_APP_CONTEXT: String = "request-app-context"
    const val APP_EVENT_ACTION_XIAOAI_EXIT: String = "xiaoai-exit"
    const val APP_EVENT_ACTION_XIAOAI_TTS_STOP: String = "tts-stop"
    const val APP_EVENT_ACTION_ORIGIN_PIC: String = "origin-pic"
    const val APP_EVENT_ACTION_SHOW_CHAT_IMAGE: String = "show-chat-image"
    const val APP_EVENT_ACTION_REMIND_PERMISSION: String = "calender-permission"
    const val APP_EVENT_ACTION_SCENE_FEEDBACK: String = "scene-feedback"
    const val APP_EVENT_ACTION_VOICE_FEEDBACK: String = "voice-feedback"
    const val APP_EVENT_ACTION_SCAN_PAY: String = "scan-pay"
    const val APP_EVENT_ACTION_TRACK_POINT: String = "track-point"
    const val APP_EVENT_ACTION_TRANSLATION: String = "translation"
    const val APP_EVENT_ACTION_TRANSLATION_AUDIO: String = "translation-audio-data"
    const val APP_EVENT_ACTION_TRANSLATION_MUTIL_FIRST: String = "translation-mutil-first"
    const val APP_EVENT_ACTION_TRANSLATION_MUTIL_SECOND: String = "translation-mutil-second"
    const val APP_EVENT_ACTION_LOCATION_AUTH_CHECK: String = "location-auth-check"
    const val APP_EVENT_ACTION_CONTACTS_AUTH_CHECK: String = "contacts-auth-check"

    /**
     * Not an event action; its value differs from every APP_EVENT_ACTION string.
     */
    const val FROM_XIAO_AI: String = "xiao-ai"

}
