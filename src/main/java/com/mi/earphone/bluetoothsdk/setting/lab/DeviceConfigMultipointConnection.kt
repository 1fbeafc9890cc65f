/*
 * Maps the multipoint-connection switch, config id 4, onto the inherited mode: 1 is on, and any
 * other mode reads as off.
 */
package com.mi.earphone.bluetoothsdk.setting.lab

import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

class DeviceConfigMultipointConnection : BaseCommonDeviceConfig {

    constructor() : super(4)
    constructor(commonConfig: CommonConfig) : super(commonConfig)

    fun changeState(isOpen: Boolean) {
        setMode(if (isOpen) 1 else 0)
    }

    fun isOpen(): Boolean {
        return getMode() == 1
    }
}
