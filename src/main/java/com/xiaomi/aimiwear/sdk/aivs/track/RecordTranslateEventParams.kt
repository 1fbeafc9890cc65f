/*
 * Parameter keys for recording translation tracking, including duration, end type, and the count
 * and reason of abnormal stops; the tip getter reads trackConfig.translateTip on every access and
 * may be null.
 */
package com.xiaomi.aimiwear.sdk.aivs.track

import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper

object RecordTranslateEventParams {
    val EVENT_RECORD_TRANSLATE_TIP: String?
        get() = EventTrackHelper.trackConfig.translateTip
    const val EVENT_RECORD_TRANSLATE_ACTIVITY_TYPE = "activity_type"
    const val EVENT_RECORD_TRANSLATE_SCENARIO_TYPE = "scenario_type"
    const val EVENT_RECORD_TRANSLATE_DURATION = "duration"
    const val EVENT_RECORD_TRANSLATE_END_TYPE = "end_type"
    const val EVENT_RECORD_TRANSLATE_ABNORMAL_STOPS_NUM = "abnormal_stops_num"
    const val EVENT_RECORD_TRANSLATE_ABNORMAL_STOPS_REASON = "abnormal_stops_reason"
    const val EVENT_KEY_TIP = "tip"
}
