/*
 * Device context pairing an electricity level with whether charging is ongoing.
 */
package com.xiaomi.ai.wear.spec.device

data class ElectricityContext(val electricity: Int, val isCharging: Boolean) : DeviceContext
