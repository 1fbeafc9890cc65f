/*
 * Device context holding volume both as volumeAbs (Int) and volumePer (Float).
 */
package com.xiaomi.ai.wear.spec.device

data class VolumeContext(val volumeAbs: Int, val volumePer: Float) : DeviceContext
