package com.xiaomi.ai.wear.spec.device

/**
 * 耳机的佩戴状态信息
 */
data class EarphoneWearingContext(val leftWearing: Boolean, val rightWearing: Boolean) : DeviceContext
