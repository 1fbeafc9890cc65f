package com.xiaomi.ai.wear.spec.device

/**
 * 耳机电量上下文信息
 */
data class EarphoneElectricityContext(
    val leftElectricity: Int,
    val rightElectricity: Int,
    val caseElectricity: Int?
) : DeviceContext
