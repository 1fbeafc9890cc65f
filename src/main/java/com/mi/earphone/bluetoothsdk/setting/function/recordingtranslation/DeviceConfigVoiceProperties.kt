package com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil.byteToInt
import com.xiaomi.fitness.common.utils.ByteUtil.byteToString

/**
 * 音频时间属性
 */
class DeviceConfigVoiceProperties : BaseDeviceConfig {

    var mTotalRecordTime: Int = 0
        private set
    var mLeftRecordTime: Int = 0
        private set
    var mRightRecordTime: Int = 0
        private set

    constructor() : super(70)

    constructor(commonConfig: CommonConfig) : super(commonConfig) {

    }

    override fun paramsToValue(): ByteArray {
        return byteArrayOf()
    }

    override fun valueToParams(values: ByteArray) {
        Logger.i(TAG, "DeviceConfigVoiceProperties valueToParams=${values.byteToString()}")
        // Fields are big-endian 16-bit values. Bytes 4 and 5 are skipped. For example, bytes
        // 0x01,0x2C give a total of 300.
        if (values.size < 8) return
        mTotalRecordTime = (values[0].byteToInt() shl 8) + values[1].byteToInt()
        mLeftRecordTime = (values[2].byteToInt() shl 8) + values[3].byteToInt()
        mRightRecordTime = (values[6].byteToInt() shl 8) + values[7].byteToInt()
    }

    override fun toString(): String {
        return "totalRecordTime=$mTotalRecordTime,leftTime=$mLeftRecordTime,rightTime=$mRightRecordTime"
    }
}
