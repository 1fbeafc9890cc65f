/*
 * Parses a device report into one flag, isAptxAdaptive96K, while paramsToValue sends nothing back.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil

import java.nio.ByteBuffer

/**
 * 蓝牙信息
 */
class DeviceConfigBluetoothInfo : BaseDeviceConfig {
    var isAptxAdaptive96K: Boolean = false
        private set

    constructor() : super(74)

    constructor(commonConfig: CommonConfig) : super(commonConfig)

    override fun paramsToValue(): ByteArray {
        return ByteArray(0)
    }

    override fun valueToParams(values: ByteArray) {
        Logger.i("DeviceConfigBluetoothInfo",  "DeviceConfigBluetoothInfo valueToParams=${ByteUtil.byteToString(values)}")
        // Reports under three bytes are ignored, and the flag keeps its last value.
        if (values.size < 3) return
        val byteBuffer = ByteBuffer.wrap(values)
        val audioScenes = byteBuffer.get()
        val audioType = byteBuffer.get()
        val availableAlgorithms = ByteUtil.byteToInt(byteBuffer.get())
        // The flag is only touched when the third byte is 7 and at least seven bytes follow, which
        // covers the six skipped bytes plus the one inspected.
        if (availableAlgorithms == 7 && byteBuffer.remaining() >= 7) {
            byteBuffer.int
            byteBuffer.short
            val supportMode = ByteUtil.byteToInt(byteBuffer.get())
            Logger.i("DeviceConfigBluetoothInfo", "audioScenes=$audioScenes,audioType=$audioType,rate=$supportMode}")
            // Needs bits 7 and 5 both set: 0xA0 gives true, while 0x80 gives false.
            isAptxAdaptive96K = supportMode shr 7 and 1 == 1 && (supportMode shr 5) and 1 == 1
        }
    }
}
