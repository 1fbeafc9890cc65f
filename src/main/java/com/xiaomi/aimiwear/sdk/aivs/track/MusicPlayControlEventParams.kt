/*
 * Parameter keys and values for music play control tracking. Two tips, play result and favourite,
 * are each read from the track config on every access and may be null.
 */
package com.xiaomi.aimiwear.sdk.aivs.track

import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper

object MusicPlayControlEventParams {

    const val EVENT_KEY_TIP = "tip"
    val PLAY_RESULT_TIP: String?
        get() = EventTrackHelper.trackConfig.playResultTip
    val FAVOURITE_TIP: String?
        get() = EventTrackHelper.trackConfig.favouriteTip

    const val LIST_OFFSET = "list_offset"
    const val AUDIO_TYPE = "audio_type"
    /**
     * Values for the AUDIO_TYPE key, not keys themselves.
     */
    const val AUDIO_TYPE_MUSIC = "music"
    const val AUDIO_TYPE_STATION = "station"
    const val PLAY_RESULT = "play_result"
    const val EXECUTE_RESULT = "execute_result"
    const val PLAY_DURATION = "play_duration"
    const val PLAY_PERCENT = "play_percent"
    /**
     * Result values, not keys.
     */
    const val RESULT_SUCCESS = "success"
    const val RESULT_FAIL = "fail"
    const val RESULT_PAUSE = "pause"
    const val REQUEST_ID = "request_id"
    const val CP_RESOURCE_ID = "cp_resource_id"

    const val IS_COLLECT = "is_collect"

}
