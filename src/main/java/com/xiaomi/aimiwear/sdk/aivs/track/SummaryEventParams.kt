/*
 * Parameter keys and fixed values for summary generation tracking. They follow the same layout as
 * RecordEventParams, with the summary request id and time in place of the transcription ones. The
 * tip is read from trackConfig.summaryTip on each access and may be null.
 */
package com.xiaomi.aimiwear.sdk.aivs.track

import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper

object SummaryEventParams {
    val EVENT_SUMMARY_TIP: String?
        get() = EventTrackHelper.trackConfig.summaryTip
    const val EVENT_SUMMARY_ACTIVITY_TYPE = "activity_type"
    const val EVENT_SUMMARY_ACTIVITY_TYPE_VALUE = "summary"
    /**
     * An Int, unlike the string keys around it.
     */
    const val EVENT_SUMMARY_GLASSES_TRANSLATION = 7
    const val EVENT_SUMMARY_IS_SUCCESFUL = "result"
    const val EVENT_SUMMARY_SCENARIO_TYPE = "scenario_type"
    const val EVENT_SUMMARY_CURRENT_NODE = "link_node"
    const val EVENT_SUMMARY_FAIL_REASON = "fail_reason"

    const val EVENT_SUMMARY_UPLOAD_REQUESTID = "upload_request_id"
    const val EVENT_SUMMARY_UPLOAD_DURATION = "upload_time"
    const val EVENT_SUMMARY_SUMMARY_REQUESTID = "summary_request_id"
    const val EVENT_SUMMARY_SUMMARY_DURATION = "generate_summary_time"
    const val EVENT_SUMMARY_TASK_ID = "task_id"
    const val EVENT_KEY_TIP = "tip"
}
