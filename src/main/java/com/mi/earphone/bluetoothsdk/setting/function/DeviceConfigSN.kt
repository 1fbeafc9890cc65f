/*
 * Reads the serial number: paramsToValue sends an empty payload, and valueToParams builds the text
 * from the reply bytes.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.log.Logger

/**
 * 获取设备的序列号
 */
class DeviceConfigSN : BaseDeviceConfig {
    var mDeviceSN: String? = null
    constructor() : super(39)

    constructor(commonConfig: CommonConfig) : super(commonConfig) {

    }

    override fun paramsToValue(): ByteArray {
        return byteArrayOf()
    }

    override fun valueToParams(values: ByteArray) {
        val builder = StringBuilder()
        for (b in values) {
            Logger.i("DeviceConfigSN", b.toString())
            // Zero bytes are skipped anywhere, not only at the end, so 65, 0, 66 yields "AB";
            // every other byte becomes one char from its signed value.
            if (b.toInt() != 0)
                builder.append(b.toInt().toChar())
        }
        mDeviceSN = builder.toString()
    }

    override fun toString(): String {
        return "DeviceConfigSN(mDeviceSN=$mDeviceSN)"
    }
}
