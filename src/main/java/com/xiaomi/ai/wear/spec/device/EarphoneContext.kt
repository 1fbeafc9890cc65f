package com.xiaomi.ai.wear.spec.device

/**
 * 耳机的上下文信息
 */
class EarphoneContext : DeviceContext
