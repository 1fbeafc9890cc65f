/*
 * Immutable snapshot of earphone state: left, right and box voltages, per-ear wear flags, plus
 * connection, wake-up and recording flags.
 */
package com.mi.earphone.superaivs.data

data class EarDeviceInfo(
    val leftVoltage: Int,
    val rightVoltage: Int,
    val boxVoltage: Int,
    val leftWear: Boolean,
    val rightWear: Boolean,
    val connection: Boolean,
    val isWakeUp: Boolean,
    val isRecording: Boolean,
    val wakeUpSuccess: Boolean
)
