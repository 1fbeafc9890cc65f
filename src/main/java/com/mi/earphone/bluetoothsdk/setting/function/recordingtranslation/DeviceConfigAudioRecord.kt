/*
 * Command that starts or stops an earphone recording: the caller sets recordOperation to
 * START_AUDIO_RECORD or STOP_AUDIO_RECORD and sets recordId, then paramsToValue sends both as two
 * bytes.
 */
package com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig

/**
 * 录音控制
 */
class DeviceConfigAudioRecord : BaseDeviceConfig {

    var recordOperation: Byte = 0
    var recordId: Int = -1

    constructor() : super(75)

    constructor(commonConfig: CommonConfig) : super(commonConfig) {

    }

    override fun paramsToValue(): ByteArray {
        // toByte keeps only the low 8 bits, so an id of 256 is sent as 0 and the default -1 as
        // 0xFF.
        return byteArrayOf(recordOperation, recordId.toByte())
    }

    override fun valueToParams(values: ByteArray) {

    }

    override fun toString(): String {
        return "DeviceConfigAudioRecord(operation=$recordOperation,recordId=$recordId)"
    }

    companion object {
        // 录音控制 [0]录音状态
        const val START_AUDIO_RECORD: Byte = 1
        const val STOP_AUDIO_RECORD: Byte = 2
    }
}
