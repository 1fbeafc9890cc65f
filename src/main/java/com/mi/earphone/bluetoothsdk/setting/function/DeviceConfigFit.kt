/*
 * Wear-check setting: paramsToValue sends only the on/off flag as one byte, while valueToParams
 * reads the per-ear results back, so the flag and the results never travel in the same direction.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

/**
 * 耳机佩戴检测+左右耳检测
 */
class DeviceConfigFit : BaseDeviceConfig {
    //true 表示开，false 表示关闭
    private var mIsOpenCheck = false

    //左耳的结果，0 取耳，1 配戴
    var left = 0
        private set

    //右耳的结果，0 取耳，1 配戴
    var right = 0
        private set

    constructor(commonConfig: CommonConfig) : super(commonConfig) {}
    /**
     * Only this constructor sets the flag; the CommonConfig constructor leaves it false.
     */
    constructor(isCheckOpen: Boolean) : super(5) {
        mIsOpenCheck = isCheckOpen
    }

    override fun paramsToValue(): ByteArray {
        return byteArrayOf(if (mIsOpenCheck) 1 else 0)
    }

    override fun valueToParams(values: ByteArray) {
        left = values[0].toInt()
        // With a single byte, right keeps its previous value, which is 0 if it was never set.
        if (values.size > 1) {
            right = values[1].toInt()
        }
    }

    override fun toString(): String {
        return "DeviceConfigFit(mIsOpenCheck=$mIsOpenCheck, mLeft=$left, mRight=$right)"
    }
}
