/*
 * Log-flow config built either fresh, passing 61166 to the base, or from an existing CommonConfig;
 * FLASH and SERIAL_PORT name 0 and 1.
 */
package com.mi.earphone.bluetoothsdk.setting.log

import com.mi.earphone.bluetoothsdk.setting.lab.BaseCommonDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

class DeviceConfigLogFlow : BaseCommonDeviceConfig {

    companion object {

        const val FLASH = 0

        const val SERIAL_PORT = 1
    }

    constructor(): super(61166)

    constructor(commonConfig: CommonConfig) : super(commonConfig)


}
