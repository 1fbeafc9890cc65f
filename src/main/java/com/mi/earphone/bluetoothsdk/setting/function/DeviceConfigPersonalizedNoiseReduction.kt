/*
 * Personalized noise-reduction switch encoded as one byte: paramsToValue writes SWITCH_ON or
 * SWITCH_OFF from the flag, valueToParams logs the reply and sets the flag from its first byte,
 * and getSwitch returns the flag.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.log.Logger
import java.util.Arrays

/**
 * 耳机个性化降噪开关
 */
class DeviceConfigPersonalizedNoiseReduction : BaseDeviceConfig {
    private var mSwitchOn = false

    companion object {
        const val TAG = "DeviceConfigPersonalizedNoiseReduction"
        const val SWITCH_ON = 1
        const val SWITCH_OFF = 0
    }

    constructor(commonConfig: CommonConfig) : super(commonConfig)
    constructor(isSwitchOn: Boolean) : super(59) {
        mSwitchOn = isSwitchOn
    }

    override fun paramsToValue(): ByteArray {
        return if (mSwitchOn) {
            byteArrayOf(SWITCH_ON.toByte())
        } else {
            byteArrayOf(SWITCH_OFF.toByte())
        }
    }

    override fun valueToParams(values: ByteArray) {
        Logger.d(TAG, "valueToParams values=${Arrays.toString(values)}")
        // Only a first byte of exactly 1 turns the switch on; 0 or any other value turns it off,
        // and any later bytes are ignored.
        mSwitchOn = values[0].toInt() == 1
    }

    fun getSwitch() = mSwitchOn
}
