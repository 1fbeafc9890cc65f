/*
 * Low-latency toggle kept in the inherited mode field: changeState writes 1 or 0, and isOpen
 * treats only 1 as on.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.lab.BaseCommonDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

/**
 * 音频低时延模式
 */
class DeviceConfigLowLatency : BaseCommonDeviceConfig {
    constructor() : super(47)
    constructor(commonConfig: CommonConfig) : super(commonConfig)

    /**
     * 开启/关闭低时延模式
     */
    fun changeState(isOpen: Boolean) {
        this.mode = if (isOpen) 1 else 0
    }

    /**
     * 是否开启低时延模式
     */
    fun isOpen(): Boolean {
        // Any mode value other than 1 reads as off.
        return mode == 1
    }
}
