/*
 * Carries the noise-cancel state and level as two raw bytes, written in that order and read back
 * in the same order.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

/**
 * 设备当前降噪模式状态和等级
 */
class DeviceConfigNoiseLevel : BaseDeviceConfig {
    var ancState: Byte = 0
    var ancLevel: Byte = 0

    constructor() : super(11)

    constructor(commonConfig: CommonConfig) : super(commonConfig) {

    }

    override fun paramsToValue(): ByteArray {
        return byteArrayOf(ancState, ancLevel)
    }

    override fun valueToParams(values: ByteArray) {
        // A reply shorter than two bytes is ignored, and both fields keep their previous values.
        if (values.size >= 2) {
            ancState = values[0]
            ancLevel = values[1]
        }
    }
}
