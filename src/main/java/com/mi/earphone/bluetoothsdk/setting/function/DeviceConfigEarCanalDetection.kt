/*
 * Sends a request to turn the check on or off, and parses a result holding left and right fit
 * codes. Building from a CommonConfig parses its value right away, while the Boolean constructor
 * only sets the outgoing flag.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

/**
 * 耳戴检测
 */
class DeviceConfigEarCanalDetection : BaseDeviceConfig {

    companion object {
        //耳戴检测结果未知
        const val EAR_CANAL_FIT_UNKNOWN = 0

        //耳戴检测结果适配
        const val EAR_CANAL_FIT_WELL = 1

        //耳戴检测结果不适配
        const val EAR_CANAL_FIT_NOT_WELL = 2
    }

    private var mIsOpenCheck = false

    //左耳适配结果
    var left = 0
        private set

    //右耳适配结果
    var right = 0
        private set

    constructor(commonConfig: CommonConfig) : super(commonConfig) {
        val value = commonConfig.value
        // Parses during construction, so left and right are ready without a separate valueToParams
        // call.
        valueToParams(value)
    }

    constructor(openCheck: Boolean) : super(60) {
        mIsOpenCheck = openCheck
    }

    override fun paramsToValue(): ByteArray = byteArrayOf(if (mIsOpenCheck) 1.toByte() else 0.toByte())

    override fun valueToParams(values: ByteArray) {
        if (values.isEmpty()) return
        left = values[0].toInt()
        // A one-byte report sets only left, and right keeps its previous value.
        if (values.size > 1) {
            right = values[1].toInt()
        }
    }

    override fun toString(): String {
        return "DeviceConfigEarCanalFit(mIsOpenCheck=$mIsOpenCheck, mLeft=$left, mRight=$right)"
    }
}
