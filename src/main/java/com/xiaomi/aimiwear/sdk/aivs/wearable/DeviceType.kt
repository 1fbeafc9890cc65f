/*
 * A source-retained annotation that marks Int parameters or types as SINGLE (1) or MULTI (2).
 */
package com.xiaomi.aimiwear.sdk.aivs.wearable

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE
)
annotation class DeviceType {
    companion object {
        const val SINGLE = 1
        const val MULTI = 2
    }
}
