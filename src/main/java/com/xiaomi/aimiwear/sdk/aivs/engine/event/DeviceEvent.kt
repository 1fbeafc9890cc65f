/*
 * Defines the integer codes, 1 through 6, allowed where a value is annotated @DeviceEvent, checked
 * by lint only through IntDef. The same numbers also appear in AppEvent, so a bare int does not
 * show which set it belongs to.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.event

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    DeviceEvent.VOICE_STOP_CAPTURE,
    DeviceEvent.IMAGE_CAPTURE_AND_TRANS,
    DeviceEvent.IMAGE_TRANS_STOP,
    DeviceEvent.LARGE_IMAGE_TRANS_START,
    DeviceEvent.LARGE_IMAGE_TRANS_STOP,
    DeviceEvent.WAKE_UP_DEVICE
)
annotation class DeviceEvent {
    companion object {
        const val VOICE_STOP_CAPTURE = 1
        const val IMAGE_CAPTURE_AND_TRANS = 2
        const val IMAGE_TRANS_STOP = 3
        const val LARGE_IMAGE_TRANS_START = 4
        const val LARGE_IMAGE_TRANS_STOP = 5
        const val WAKE_UP_DEVICE = 6
    }
}
