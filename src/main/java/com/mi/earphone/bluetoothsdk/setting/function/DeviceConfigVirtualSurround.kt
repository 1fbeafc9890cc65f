/*
 * Read-only view of the surround setting: isOpen reports on only when the inherited mode is
 * exactly 1, and this class has no setter.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.lab.BaseCommonDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

/**
 * 环绕声
 */
class DeviceConfigVirtualSurround : BaseCommonDeviceConfig {
    constructor() : super(36)
    constructor(commonConfig: CommonConfig) : super(commonConfig)

    /**
     * 环绕声是否开启
     */
    fun isOpen(): Boolean {
        return mode == 1
    }
}
