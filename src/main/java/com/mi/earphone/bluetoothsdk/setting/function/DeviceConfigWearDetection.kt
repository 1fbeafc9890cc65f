/*
 * Decodes a two-byte reply into a sub-command and its value; it is built only from a CommonConfig
 * and sends an empty payload.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.utils.ByteUtil

class DeviceConfigWearDetection : BaseDeviceConfig {

    var subCmd = -1
    var subValue = -1

    constructor(commonConfig: CommonConfig) : super(commonConfig)

    override fun paramsToValue(): ByteArray {
        return byteArrayOf()
    }

    override fun valueToParams(values: ByteArray) {
        // Replies under two bytes are ignored, so both fields keep their previous values, -1 at
        // first; any bytes after the second are not read.
        if (values.size < 2) {
            return
        }
        subCmd = ByteUtil.byteToInt(values[0])
        subValue = ByteUtil.byteToInt(values[1])
    }

    companion object {
        const val SUBCMD_WEAR_DETECTION = 0x00
        const val SUBCMD_VOICE_CONTROL = 0x01
    }

}
