/*
 * Keeps one setting byte and converts it to and from a raw byte array, writing exactly that byte
 * and reading back only the first byte.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

/**
 * 通话自适应降噪
 */
class DeviceConfigAutoNoise : BaseDeviceConfig {

    constructor() : super(37)

    constructor(commonConfig: CommonConfig) : super(commonConfig)

    var autoNoise: Byte = 0

    override fun paramsToValue(): ByteArray = byteArrayOf(autoNoise)

    /**
     * An empty array leaves the current value unchanged.
     */
    override fun valueToParams(values: ByteArray) {
        if (values.isNotEmpty()) {
            autoNoise = values[0]
        }
    }

    override fun toString(): String {
        return "DeviceConfigAutoNoise(autoNoise=$autoNoise)"
    }
}
