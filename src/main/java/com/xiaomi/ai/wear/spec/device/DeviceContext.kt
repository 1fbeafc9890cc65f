package com.xiaomi.ai.wear.spec.device

/**
 * 用于描述可穿戴设备的上下文信息
 */
interface DeviceContext
