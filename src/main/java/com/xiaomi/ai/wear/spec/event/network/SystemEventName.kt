/*
 * Lists the system triggers for incoming AI events, each with a fixed integer code.
 */
package com.xiaomi.ai.wear.spec.event.network

/**
 * 小爱输入事件内部触发源
 */
enum class SystemEventName(val value: Int) {
    // 用户退出登录
    LOGOUT(1),
    // 手机断开蓝牙
    BLUETOOTH_DISCONNECTED(2),
    // 手机网络可达性变化
    NETWORK_REACHABILITY_CHANGED(3);

    companion object {
        /**
         * Scans every constant in order; an unknown code such as 4 gives null.
         */
        fun fromValue(value: Int): SystemEventName? = values().firstOrNull { it.value == value }
    }
}
