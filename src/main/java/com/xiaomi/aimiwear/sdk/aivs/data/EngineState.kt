/*
 * Two integer engine connection states, online 0 and offline 1, in a source-retained annotation.
 */
package com.xiaomi.aimiwear.sdk.aivs.data

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class EngineState {
    companion object {
        const val CONNECTED_ONLINE = 0
        const val CONNECTED_OFFLINE = 1
    }
}
