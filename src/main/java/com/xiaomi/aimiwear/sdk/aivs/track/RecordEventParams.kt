/*
 * Parameter keys and fixed values for recording transcription tracking. They cover the recording
 * file, the upload and transcription steps, the scenario, the link node reached and a failure
 * reason. The tip getter reads trackConfig.recordTip on every access and may return null.
 */
package com.xiaomi.aimiwear.sdk.aivs.track

import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper

object RecordEventParams {
    val EVENT_Record_TIP: String?
        get() = EventTrackHelper.trackConfig.recordTip
    const val EVENT_RECORD_ACTIVITY_TYPE = "activity_type"
    const val EVENT_RECORD_ACTIVITY_TYPE_VALUE = "recording_transcribe"
    /**
     * An Int, unlike the string keys around it.
     */
    const val EVENT_RECORD_GLASSES_TRANSLATION = 7
    const val EVENT_RECORD_IS_SUCCESFUL = "result"
    const val EVENT_RECORD_TASK_ID = "task_id"
    const val EVENT_RECORD_PATH = "audio_path"
    const val EVENT_RECORD_DURATION = "audio_duration"
    const val EVENT_RECORD_SIZE = "audio_file_size"
    const val EVENT_RECORD_FORMAT = "audio_format"
    const val EVENT_RECORD_SCENARIO_TYPE = "scenario_type"
    const val EVENT_RECORD_CURRENT_NODE = "link_node"
    const val EVENT_RECORD_FAIL_REASON = "fail_reason"

    const val EVENT_RECORD_UPLOAD_REQUESTID = "upload_request_id"
    const val EVENT_RECORD_UPLOAD_DURATION = "upload_time"
    const val EVENT_RECORD_TRANS_REQUESTID = "transcribe_request_id"
    const val EVENT_RECORD_TRANS_DURATION = "transcribe_time"
    const val EVENT_KEY_TIP = "tip"
}
