/*
 * Carries one status byte for config 103, sent as a single byte, and an optional cause byte that
 * is only filled from device replies.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

class DeviceConfigCommutingImmerse : BaseDeviceConfig {
    constructor() : super(103)
    constructor(commonConfig: CommonConfig) : super(commonConfig)

    var status: Byte = 0
    var cause: Byte? = null
    override fun paramsToValue(): ByteArray {
        return byteArrayOf(status)
    }

    /**
     * At least one byte is required; a one-byte reply leaves cause at its previous value.
     */
    override fun valueToParams(values: ByteArray) {
        status = values[0]
        if (values.size >= 2) {
            cause = values[1]
        }
    }
}
