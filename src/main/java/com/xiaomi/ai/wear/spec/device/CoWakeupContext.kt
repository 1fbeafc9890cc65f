/*
 * Device context snapshot of the wearing, connection, wake-up, alert and translation flags.
 */
package com.xiaomi.ai.wear.spec.device

data class CoWakeupContext(
    val wearing: Boolean,
    val connected: Boolean,
    val voiceWakeup: Boolean,
    val canWakeUp: Boolean,
    val alertStatus: Int,
    val isTranslate: Boolean
) : DeviceContext
