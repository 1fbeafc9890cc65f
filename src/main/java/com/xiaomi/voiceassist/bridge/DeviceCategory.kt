/*
 * Enumerates device kinds, each carrying the string that DeviceLink sends under the category key.
 */
package com.xiaomi.voiceassist.bridge

/**
 * 设备类别
 */
enum class DeviceCategory(val category: String) {
    NONE("none"),
    GLASS("glass"),
    EARPHONE("earphone"),
    ACTIVE_INTELLIGENCE("active_intelligence");
}
