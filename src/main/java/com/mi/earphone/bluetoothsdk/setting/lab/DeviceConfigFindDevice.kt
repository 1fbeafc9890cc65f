/*
 * Carries the find-device state and the device type, config id 9, as a two-byte payload that
 * paramsToValue writes in that order.
 */
package com.mi.earphone.bluetoothsdk.setting.lab

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

class DeviceConfigFindDevice : BaseDeviceConfig{
    constructor() : super(9)
    constructor(commonConfig: CommonConfig) : super(commonConfig)

    /**
     * 状态
     */
    var mState: Byte = 0

    /**
     * 设备类型
     */
    var mDeviceType: Byte = 0

    override fun paramsToValue(): ByteArray {
        return byteArrayOf(mState, mDeviceType)
    }

    override fun valueToParams(values: ByteArray) {
        // Payloads shorter than two bytes leave both fields unchanged.
        if (values.size > 1){
            mState = values[0]
            mDeviceType = values[1]
        }
    }

}
