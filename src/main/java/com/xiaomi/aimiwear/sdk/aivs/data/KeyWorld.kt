/*
 * Internal string keys for requests, dialog state, device status, music and TTS settings, and
 * result fields.
 */
package com.xiaomi.aimiwear.sdk.aivs.data

internal object KeyWorld {

    const val REQUEST_ID = "request_id"
    const val REQUEST_CONTEXT = "context"
    const val DIALOG_STATE = "dialog_state"
    /**
     * ConfigCache reads and writes the environment domain in MMKV under this key. Changing the key
     * hides stored values, so reads fall back to 0.
     */
    const val ENV_DOMAIN = "env_domain_new"

    const val WEAR_STATUS = "wear_status"           //当前设备状态
    const val MUSIC_SOURCE = "music_source"         //音源
    const val MUSIC_AUTH = "source_auth"            //音源鉴权
    const val PARAM_FONT = "param_font"
    const val TTS_VENDOR = "tts_vendor"             //用于设置ttsVendor
    const val TTS_SPEAKER = "tts_speaker"           //用于设置tts的发音人
    const val TTS_FONT = "tts_font"

    /**
     * Same string as OauthConst.KEY_CODE. The two constants are separate, so editing one leaves
     * the other unchanged.
     */
    const val CODE = "code"
    const val MESSAGE = "msg"
    const val MONITOR_ID = "monitor_id"
    const val RADIO_STATION_SOURCE = "radio_station_source"    //电台来源
    const val FULL_DUPLEX_TIMEOUT = "full_duplex_timeout"

}
