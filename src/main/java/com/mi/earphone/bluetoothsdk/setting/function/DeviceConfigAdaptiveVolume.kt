/*
 * Maps an on/off switch onto the inherited mode field, where 1 means on and 0 means off.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.lab.BaseCommonDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

/**
 * 音量感知/自适应音量
 */
class DeviceConfigAdaptiveVolume : BaseCommonDeviceConfig {

    constructor() : super(72)

    constructor(commonConfig: CommonConfig) : super(commonConfig)

    fun changeState(isOpen: Boolean) {
        mode = if (isOpen) 1 else 0
    }

    /**
     * Any mode other than 1 reads as off.
     */
    fun isOpen() = (mode == 1)
}
