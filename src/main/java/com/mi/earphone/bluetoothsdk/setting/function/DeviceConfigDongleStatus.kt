/*
 * Interprets the inherited mode field as a dongle connection state, using the three constants
 * below as its possible values.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.lab.BaseCommonDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

/**
 * Dongle连接状态配置
 */
class DeviceConfigDongleStatus : BaseCommonDeviceConfig {


    companion object {
        //Dongle接口
        const val DONGLE_CONNECTED = 0

        //Dongle接口和耳机连接状态
        const val DONG_EARPHONE_CONNECTED = 1

        //Dongle未连接
        const val DONGLE_DISCONNECTED = 2
    }

    constructor() : super(56)

    constructor(commonConfig: CommonConfig) : super(commonConfig)

    /**
     * True only for DONG_EARPHONE_CONNECTED, so DONGLE_CONNECTED alone returns false.
     */
    fun isEarphoneConnected(): Boolean = (mode == DONG_EARPHONE_CONNECTED)
}
