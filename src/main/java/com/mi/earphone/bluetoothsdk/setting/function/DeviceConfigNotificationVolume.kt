/*
 * Carries the notification volume: writes send only the current level, while a four-byte reply
 * also fills the recommended, max and min levels and sets isF3.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.utils.ByteUtil

/**
 * 消息通知音量
 */
class DeviceConfigNotificationVolume : BaseDeviceConfig {

    constructor() : super(0xA1)

    constructor(commonConfig: CommonConfig) : super(commonConfig)

    // 是否是F3
    var isF3 = false

    // F3返回
    var current = 0
    var recommended = 0
    var max = 0
    var min = 0

    override fun paramsToValue(): ByteArray {
        return byteArrayOf(current.toByte())
    }

    override fun valueToParams(values: ByteArray) {
        // Exactly four bytes are read as current, recommended, max and min, in that order; any
        // other length reads only the first byte and clears isF3, leaving the other three fields
        // as they were.
        if (values.size == 4) {
            current = ByteUtil.byteToInt(values[0])
            recommended = ByteUtil.byteToInt(values[1])
            max = ByteUtil.byteToInt(values[2])
            min = ByteUtil.byteToInt(values[3])
            isF3 = true
        } else {
            isF3 = false
            current = ByteUtil.byteToInt(values[0])
        }
    }

}
