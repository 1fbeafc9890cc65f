/*
 * Key names for the string maps passed to TransCallback.onTrackRecord and for the raw track-data
 * maps read by TrackUtils. The annotation is kept in source only.
 */
package com.xiaomi.ai.capability.track

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class ParamsKey {
    companion object {
        const val ACTIVITY_TYPE = "activity_type"
        const val SCENARIO_TYPE = "scenario_type"
        /**
         * In raw track data, START_TIME and END_TIME values must be Long, because TrackUtils casts
         * them.
         */
        const val START_TIME = "start_time"
        const val CHANNEL = "channel"
        const val DURATION = "duration"
        const val ID = "id"
        const val END_TYPE = "end_type"
        /**
         * Stop code and reason use the short keys "code" and "reason". TrackUtils treats a record
         * without "code" as still running.
         */
        const val STOP_CODE = "code"
        const val STOP_REASON = "reason"
        const val ABNORMAL_STOPS_NUM = "abnormal_stops_num"
        const val ABNORMAL_STOPS_REASON = "abnormal_stops_reason"
        const val RESULT = "result"
        const val FAIL_REASON = "fail_reason"
        const val LINK_NODE = "link_node"
        const val TASK_ID = "task_id"
        const val SUMMARY_REQUEST_ID = "summary_request_id"
        const val GENERATE_SUMMARY_TIME = "generate_summary_time"
        const val END_TIME = "end_time"
        const val UPLOAD_REQUEST_ID = "upload_request_id"
        const val TRANSCRIBE_REQUEST_ID = "transcribe_request_id"
        const val UPLOAD_TIME = "upload_time"
        const val TRANSCRIBE_TIME = "transcribe_time"
        const val AUDIO_PATH = "audio_path"
        const val AUDIO_DURATION = "audio_duration"
        const val AUDIO_FILE_SIZE = "audio_file_size"
        const val AUDIO_FORMAT = "audio_format"
    }
}
