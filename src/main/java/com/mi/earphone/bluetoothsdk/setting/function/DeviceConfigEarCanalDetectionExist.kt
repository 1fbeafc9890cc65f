/*
 * Holds a flag for whether the detection feature exists, read from the first byte of a report and
 * written back as 1 or 0.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

/**
 * 耳道检测功能是否存在
 */
class DeviceConfigEarCanalDetectionExist : BaseDeviceConfig {

    companion object {
        const val NOT_EXIST = 0
        const val EXIST = 1
    }

    var ifDetectionExist = false
        private set

    constructor() : super(62)

    /**
     * Parses the config value at once, so ifDetectionExist is set as soon as the object exists.
     */
    constructor(commonConfig: CommonConfig) : super(commonConfig) {
        val value = commonConfig.value
        valueToParams(value)
    }

    override fun paramsToValue(): ByteArray = byteArrayOf((if (ifDetectionExist) 1 else 0).toByte())

    override fun valueToParams(values: ByteArray) {
        if (values.isNotEmpty()) {
            // Only a byte of exactly 1 counts as present; 0 or any other value means absent.
            ifDetectionExist = values[0].toInt() == 1
        }
    }

    override fun toString(): String = "DeviceConfigEarCanalDetectionExist(detectionExist=$ifDetectionExist)"
}
