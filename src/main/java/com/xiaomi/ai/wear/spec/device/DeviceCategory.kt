package com.xiaomi.ai.wear.spec.device

/**
 * 设备类别
 */
enum class DeviceCategory {
    /**
     * 眼镜类
     */
    GLASSES,

    /**
     * 耳机类
     */
    EARPHONE,

    /**
     * 其他
     */
    OTHERS
}
