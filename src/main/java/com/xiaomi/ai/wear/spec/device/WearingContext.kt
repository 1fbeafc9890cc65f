/*
 * Device context with one flag saying whether the device is worn.
 */
package com.xiaomi.ai.wear.spec.device

data class WearingContext(val wearing: Boolean) : DeviceContext
