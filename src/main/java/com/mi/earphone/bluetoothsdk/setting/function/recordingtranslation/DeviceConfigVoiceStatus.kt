/*
 * Decodes the earphone's recording-status reply: one byte each for id, status, source and type,
 * then an optional two-byte time. isRecording and isRealTimeRecording compare the stored status
 * with the AudioRecordUtil constants, and paramsToValue sends an empty payload. All fields stay
 * null until a reply of at least four bytes is parsed.
 */
package com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil.byteToInt
import com.xiaomi.fitness.common.utils.ByteUtil.byteToString
import com.xiaomi.fitness.common.utils.ByteUtil.shortToInt
import java.nio.ByteBuffer

/**
 * 录音状态
 */
class DeviceConfigVoiceStatus : BaseDeviceConfig {

    /**
     * 录音Id
     */
    private var mRecordId: Int? = null

    /**
     * 录音状态
     */
    private var mRecordStatus: Int? = null
    fun isRecording(): Boolean {
        // Before any reply the status is null and this returns false; a real-time recording
        // (status 3) also returns false here.
        return mRecordStatus != null && mRecordStatus == VOICE_STATUS_ONGOING
    }

    /** A real-time (transcribing) recording is reported under its own status, apart from [isRecording]. */
    fun isRealTimeRecording(): Boolean = mRecordStatus == VOICE_STATUS_REALTIME_ONGOING

    /**
     * 操作类型
     */
    var mRecordType: Int? = null
        private set

    /**
     * 录音通道 ： 0x01：左耳 0x02：右耳
     */
    var mRecordSource: Int? = null
        private set

    /**
     * 录音时间
     */
    var mRecordTime: Int? = null
        private set

    constructor() : super(68)

    constructor(commonConfig: CommonConfig) : super(commonConfig) {

    }

    override fun paramsToValue(): ByteArray {
        return byteArrayOf()
    }

    override fun valueToParams(values: ByteArray) {
        Logger.i(TAG, "DeviceConfigVoiceStatus valueToParams=${values.byteToString()}")
        // A shorter reply leaves every field as it was.
        if (values.size < 4) return
        val buffer = ByteBuffer.wrap(values)
        mRecordId = buffer.get().byteToInt()
        mRecordStatus = buffer.get().byteToInt()
        mRecordSource = buffer.get().byteToInt()
        mRecordType = buffer.get().byteToInt()
        // With exactly five bytes, the fifth is ignored and mRecordTime keeps its earlier value.
        if (buffer.remaining() > 1) {
            mRecordTime = buffer.getShort().shortToInt()
        }
    }

    override fun toString(): String {
        return "id=$mRecordId,status=$mRecordStatus,source=$mRecordSource,type=$mRecordType,time=$mRecordTime"
    }
}
