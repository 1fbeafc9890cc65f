/*
 * Keeps one setting byte and mirrors it to and from a raw byte array: paramsToValue emits exactly
 * that byte, and valueToParams reads it back.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

/**
 * 自适应体感
 */
class DeviceConfigAdaptiveSense: BaseDeviceConfig {

    constructor(): super(41)

    constructor(commonConfig: CommonConfig): super(commonConfig)

    var adaptiveSense: Byte = 0

    override fun paramsToValue(): ByteArray = byteArrayOf(adaptiveSense)

    /**
     * Empty input keeps the previous value, and bytes after the first are ignored.
     */
    override fun valueToParams(values: ByteArray) {
        if (values.isNotEmpty()) {
            adaptiveSense = values[0]
        }
    }

    override fun toString(): String {
        return "DeviceConfigAdaptiveSense(adaptiveSense=$adaptiveSense)"
    }
}
