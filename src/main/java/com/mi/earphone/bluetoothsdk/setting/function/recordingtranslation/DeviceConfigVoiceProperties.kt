/*
 * Decodes the earphone's recording-time reply into per-side totals and, when the reply is long
 * enough, remaining times per category and storage use; paramsToValue sends an empty payload.
 * Values sit at fixed offsets, with 16-bit values as high byte then low byte. The fields change
 * only here, so they keep their defaults until a reply is parsed.
 */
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
    // Remaining seconds per record category (-1: not reported) and storage use in percent (-1: not reported).
    var mLeftCallRemainingTime: Int = -1
        private set
    var mLeftMediaRemainingTime: Int = -1
        private set
    var mLeftAmbientRemainingTime: Int = -1
        private set
    var mRightCallRemainingTime: Int = -1
        private set
    var mRightMediaRemainingTime: Int = -1
        private set
    var mRightAmbientRemainingTime: Int = -1
        private set
    var mLeftProcess: Int = -1
        private set
    var mRightProcess: Int = -1
        private set

    constructor() : super(70)

    constructor(commonConfig: CommonConfig) : super(commonConfig) {

    }

    override fun paramsToValue(): ByteArray {
        return byteArrayOf()
    }

    override fun valueToParams(values: ByteArray) {
        Logger.i(TAG, "DeviceConfigVoiceProperties valueToParams=${values.byteToString()}")
        // A reply under 8 bytes leaves every field unchanged; bytes 4 and 5 are not read.
        if (values.size < 8) return
        // For example, bytes 0x01 and 0x2C give 1 * 256 + 44 = 300.
        mTotalRecordTime = (values[0].byteToInt() shl 8) + values[1].byteToInt()
        mLeftRecordTime = (values[2].byteToInt() shl 8) + values[3].byteToInt()
        mRightRecordTime = (values[6].byteToInt() shl 8) + values[7].byteToInt()
        // Newer earphones go on with left call, media and ambient, right call, media and ambient
        // remaining times (16-bit each), then the left and right storage use.
        if (values.size < 22) return
        // The highest index read is 19 (at(18)), which the 22-byte check keeps in range.
        fun at(i: Int) = (values[i].byteToInt() shl 8) + values[i + 1].byteToInt()
        mLeftCallRemainingTime = at(8)
        mLeftMediaRemainingTime = at(10)
        mLeftAmbientRemainingTime = at(12)
        mRightCallRemainingTime = at(14)
        mRightMediaRemainingTime = at(16)
        mRightAmbientRemainingTime = at(18)
        // Storage use is a single byte per side; any bytes after index 21 are ignored.
        mLeftProcess = values[20].byteToInt()
        mRightProcess = values[21].byteToInt()
    }

    /**
     * The remaining times and storage use are not included.
     */
    override fun toString(): String {
        return "totalRecordTime=$mTotalRecordTime,leftTime=$mLeftRecordTime,rightTime=$mRightRecordTime"
    }
}
