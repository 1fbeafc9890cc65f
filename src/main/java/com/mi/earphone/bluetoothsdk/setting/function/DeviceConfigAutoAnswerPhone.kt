/*
 * Maps an on/off switch onto the inherited mode field as 1 or 0.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.lab.BaseCommonDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

class DeviceConfigAutoAnswerPhone : BaseCommonDeviceConfig {

    constructor() : super(3)

    /**
     * A null config fails here with a NullPointerException before reaching the base class.
     */
    constructor(commonConfig: CommonConfig?) : super(commonConfig!!)

    fun isOpen() = (mode == 1)

    fun setOpenState(open: Boolean) {
        mode = if (open) 1 else 0
    }
}
