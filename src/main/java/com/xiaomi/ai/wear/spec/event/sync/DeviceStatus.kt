/*
 * Enumerates three device states, separating connected-but-offline from disconnected-and-offline.
 */
package com.xiaomi.ai.wear.spec.event.sync

enum class DeviceStatus {
    /**
     * 在线（设备已连接系统）
     */
    CONNECTED_ONLINE,
    /**
     * 离线（设备已连接系统）
     */
    CONNECTED_OFFLINE,
    /**
     * 离线（设备未连接系统）
     */
    DISCONNECTED_OFFLINE
}
