/*
 * Maps config 77 to a single dongle mode byte. The constants give modes 0 to 2: lossless audio,
 * low latency and wireless mic.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.utils.ByteUtil

class DeviceConfigDongleMode : BaseDeviceConfig {
    constructor() : super(77)
    constructor(commonConfig: CommonConfig) : super(commonConfig)

    var dongleMode: Int = 0

    override fun paramsToValue(): ByteArray {
        // toByte keeps only the low 8 bits, so a mode of 258 would be sent as 2.
        return byteArrayOf(dongleMode.toByte())
    }

    override fun valueToParams(values: ByteArray) {
        // An empty reply leaves the current mode unchanged.
        if (values.isEmpty()) return
        dongleMode = ByteUtil.byteToInt(values[0])
    }

    companion object {
        const val DONGLE_MODE_LOSSLESS_AUDIO = 0
        const val DONGLE_MODE_LOW_LATENCY = 1
        const val DONGLE_MODE_WIRELESS_MIC = 2
    }

}
