/*
 * Equalizer config on the common base; its CommonConfig constructor passes the received value to
 * valueToParams after the base constructor returns.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.lab.BaseCommonDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

/**
 * 音效均衡器
 */
class DeviceConfigSoundEffect : BaseCommonDeviceConfig {
    constructor() : super(7)
    constructor(commonConfig: CommonConfig) : super(commonConfig) {
        valueToParams(commonConfig.value)
    }
}
