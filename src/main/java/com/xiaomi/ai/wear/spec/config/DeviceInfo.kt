/*
 * Immutable value bundling a device's category, identifiers, firmware version and model string.
 */
package com.xiaomi.ai.wear.spec.config

import com.xiaomi.ai.wear.spec.device.DeviceCategory

data class DeviceInfo(
        val deviceCategory: DeviceCategory,
        val platformId: String,
        val deviceId: String,
        val firmWareVersion: String,
        val model: String
)
