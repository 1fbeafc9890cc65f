package com.xiaomi.aimiwear.sdk.aivs.engine.listener

import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv

/**
 * Tracking hooks; dialogId defaults to null so events not tied to a dialog can be recorded.
 */
interface IEventTrack {
    /**
     * 时间事件track
     * @param dialogId String?
     * @param key EventTrackKv
     * @param forceUpdate Boolean
     */
    fun onEventTrackTime(dialogId: String? = null, key: EventTrackKv, forceUpdate: Boolean = false)

    /**
     * 字符串事件
     * @param dialogId String?
     * @param key EventTrackKv
     */
    fun onEventTrack(dialogId: String? = null, key: EventTrackKv, value: Any)

    /**
     * 自增track
     * @param dialogId String?
     * @param key EventTrackKv
     */
    fun onEventIncrease(dialogId: String? = null, key: EventTrackKv)

    /**
     * 错误
     * @param dialogId String?
     * @param key EventTrackKv
     * @param errorCode Int
     * @param errorMsg String
     */
    fun onEventError(dialogId: String? = null, key: EventTrackKv, type: String, errorCode: Int, errorMsg: String)
}
