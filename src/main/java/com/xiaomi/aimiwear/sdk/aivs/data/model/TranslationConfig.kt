package com.xiaomi.aimiwear.sdk.aivs.data.model

import com.xiaomi.ai.wear.spec.device.DeviceCategory

/**
 * Configuration data class for translation service
 */
data class TranslationConfig(
    val deviceType: DeviceCategory,
    val clientId: String,
    val apiKey: String,
    val signSecret: String,
    val userAgent: String,
)
