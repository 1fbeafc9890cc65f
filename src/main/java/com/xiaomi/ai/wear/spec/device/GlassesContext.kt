package com.xiaomi.ai.wear.spec.device

/**
 * 眼镜类设备的上下文信息
 */
open class GlassesContext : DeviceContext
