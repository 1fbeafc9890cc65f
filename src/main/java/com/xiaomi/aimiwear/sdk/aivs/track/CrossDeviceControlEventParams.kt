/*
 * Parameter keys for cross-device control tracking events; the tip getter reads
 * EventTrackHelper.trackConfig on every access and may return null.
 */
package com.xiaomi.aimiwear.sdk.aivs.track

import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper

object CrossDeviceControlEventParams {
    const val EVENT_KEY_TIP = "tip"
    val EVENT_CROSS_DEVICE_CONTROL_TIP: String?
        get() = EventTrackHelper.trackConfig.crossDeviceTip
    const val ACTIVITY_TYPE = "activity_type"
    const val START_TIME = "start_time"
    const val TRACE_ID = "trace_id"
}
