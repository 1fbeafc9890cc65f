/*
 * Parameter keys for instruction processing result events. Unlike the other tip getters,
 * EVENT_KEY_PUSH_TIP is non-null: when trackConfig has no instructionProcessorResultTip, it falls
 * back to a fixed default.
 */
package com.xiaomi.aimiwear.sdk.aivs.track

import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper

object InstructionProcessResultEventParams {

    const val EVENT_KEY_TIP = "tip"
    val EVENT_KEY_PUSH_TIP: String
        get() = EventTrackHelper.trackConfig.instructionProcessorResultTip ?: "1634.4.1.1.52284"

    const val NAME = "command_name"
    const val TYPE = "command_result_type"
    const val STATUS = "command_status"
    const val MESSAGE = "command_result_message"
    const val COMMAND_ID = "command_id"
    const val REQUEST_ID = "request_id"
    const val IS_PUSH = "is_push_command"
    const val START_TIME = "start_time"
    const val END_TIME = "end_time"

}
