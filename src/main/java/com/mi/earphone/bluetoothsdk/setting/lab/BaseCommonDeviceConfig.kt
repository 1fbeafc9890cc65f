/*
 * Keeps one integer mode for a device setting and maps it to and from a one-byte payload. The
 * CommonConfig constructor decodes the received bytes at once, so the mode is set before use.
 */
package com.mi.earphone.bluetoothsdk.setting.lab

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

abstract class BaseCommonDeviceConfig : BaseDeviceConfig {
    private var mMode: Int = 0

    constructor(configId: Int) : super(configId)

    constructor(commonConfig: CommonConfig) : super(commonConfig) {
        valueToParams(commonConfig.value)
    }

    override fun paramsToValue(): ByteArray {
        return byteArrayOf(mMode.toByte())
    }

    override fun valueToParams(values: ByteArray) {
        if (values.isNotEmpty()) {
            // Signed conversion means a byte 0xFF yields -1, and an empty payload keeps the
            // previous mode.
            mMode = values[0].toInt()
        }
    }

    fun getMode(): Int {
        return mMode
    }

    fun setMode(mode: Int) {
        mMode = mode
    }

    /** Property form of getMode/setMode, as the Kotlin callers read and write it. */
    var mode: Int
        @JvmName("modeValue") get() = mMode
        @JvmName("modeValue") set(value) {
            mMode = value
        }
}
