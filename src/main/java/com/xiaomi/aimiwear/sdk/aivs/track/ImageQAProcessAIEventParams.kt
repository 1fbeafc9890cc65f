/*
 * Parameter keys for tracking AI image question-answer processing: the upload, request and push
 * ids, the command name, a time line, the result, and the received and finished times. The tip is
 * read from the track config on each access and can be null.
 */
package com.xiaomi.aimiwear.sdk.aivs.track

import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper

object ImageQAProcessAIEventParams {

    const val EVENT_KEY_TIP = "tip"
    val EVENT_AI_PROCESS_IMAGE_TIP: String?
        get() = EventTrackHelper.trackConfig.imageQATip

    const val EVENT_AI_PROCESS_IMAGE_UPLOAD_REQUEST_ID = "img_upload_request_id"
    const val EVENT_AI_PROCESS_IMAGE_REQUEST_ID = "request_id"
    const val EVENT_AI_PROCESS_IMAGE_PUSH_ID = "push_id"
    const val EVENT_AI_PROCESS_IMAGE_PUSH_TYPE = "push_type"
    const val EVENT_AI_PROCESS_IMAGE_COMMAND_FULL_NAME = "command_full_name"
    const val EVENT_AI_PROCESS_IMAGE_TIME_LINE = "time_line"
    const val EVENT_AI_PROCESS_IMAGE_EXECUTE_RESULT = "execute_result"
    const val EVENT_AI_PROCESS_IMAGE_COMMAND_RECEIVED_TIME = "command_received_time"
    const val EVENT_AI_PROCESS_IMAGE_EXECUTE_FINISHED_TIME = "execute_finished_time"

}
