/*
 * Parses a fixed 22-byte big-endian recording header into public fields: codec type, a skipped
 * int, a length byte, the sample rate, then six shorts. An empty payload leaves every field at its
 * previous value.
 */
package com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import java.nio.ByteBuffer

class DeviceConfigRecordHeader constructor(commonConfig: CommonConfig) : BaseDeviceConfig(commonConfig) {
    var codecType = 0
    var length = 0
    var samplesPerSec = 0
    var channel = 0
    var bitsPerSample = 0
    var bps = 0
    var frameDuration = 0
    var frameSize = 0
    var decFrameSize = 0
    override fun paramsToValue(): ByteArray {
        return byteArrayOf()
    }


    override fun valueToParams(values: ByteArray) {
        if (values.isEmpty()) {
            return
        }
        val buffer = ByteBuffer.wrap(values)
        // Byte and short values are sign-extended by toInt, so a byte 0xFF becomes -1.
        codecType = buffer.get().toInt()
        // Skip the unused 4-byte field
        buffer.int
        length = buffer.get().toInt()
        samplesPerSec = buffer.int
        channel = buffer.short.toInt()
        bitsPerSample = buffer.short.toInt()
        bps = buffer.short.toInt()
        // The raw duration is scaled by 100, so 75 becomes 7500.
        frameDuration = buffer.short * 100
        frameSize = buffer.short.toInt()
        decFrameSize = buffer.short.toInt()
    }

}
