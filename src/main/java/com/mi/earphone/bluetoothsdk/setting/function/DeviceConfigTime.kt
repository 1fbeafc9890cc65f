/*
 * Syncs the phone time: paramsToValue takes the current Unix time in seconds, truncated to Int,
 * and int2bytes writes it as four big-endian bytes; replies are ignored.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.fitness.common.log.Logger

/**
 * 同步用户手机时间
 */
class DeviceConfigTime : BaseDeviceConfig {
    constructor() : super(40)

    private fun int2bytes(num: Int): ByteArray {
        val bytes = ByteArray(4)
        Logger.d("currentTime=$num")
        for (i in 0..3) {
            val offset = 24 - i * 8
            // Offsets run 24, 16, 8 and 0, so 0x01020304 becomes 01 02 03 04, with the most
            // significant byte first.
            bytes[i] = (if (offset > 0) (num shr offset and 0xff) else num and 0xff).toByte()
            Logger.d("int2bytes $i=${bytes[i]}")
        }
        return bytes
    }

    override fun paramsToValue(): ByteArray {
        val currentTime = (System.currentTimeMillis() / 1000).toInt();
        return int2bytes(currentTime)
    }

    override fun valueToParams(values: ByteArray) {
    }
}
