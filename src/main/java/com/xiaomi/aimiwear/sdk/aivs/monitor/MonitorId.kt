/*
 * Groups the string identifiers used for monitor events as constants on an annotation that can
 * mark value parameters and types expected to carry one of these values.
 */
package com.xiaomi.aimiwear.sdk.aivs.monitor

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class MonitorId() {
    companion object {
        const val CLIENT_TIMESTAMP = "client_timestamp"
        const val WEARABLE = "wearable"
        const val DIALOG_STATE = "dialog_state"
        const val UPDATE_CONTEXT = "update_context"
        const val MEDIA = "media"
        const val STANDBY = "standby"
        const val STANDBY_IMMERSIVE = "standby_immersive" //沉浸式屏待
        const val SCAN_PAY = "scan_pay"
        const val LOCATION = "location"
    }
}
