/*
 * Decodes the device's restriction list into restrictedMap, keyed by restriction id; writes carry
 * an empty payload, so this config is only read.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil
import java.nio.ByteBuffer
import java.util.HashMap

/**
 * description ：禁入策略
 */
class DeviceConfigRestricted : BaseDeviceConfig {

    /**
     * valueToParams never clears this map, so entries from earlier replies stay, and a repeated
     * key is overwritten by the later value.
     */
    var restrictedMap = HashMap<Byte, ByteArray>()

    override fun paramsToValue(): ByteArray {
        return byteArrayOf()
    }

    companion object {
        const val TAG = "DeviceConfigRestricted"

        const val RESTRICTED_RECORD = 0x01.toByte()
        const val RESTRICTED_TWS = 0x02.toByte()
        const val RESTRICTED_HEARING = 0x03.toByte()
        const val RESTRICTED_SPATIAL_AUDIO = 0x04.toByte()
    }

    constructor() : super(0x5D)

    constructor(commonConfig: CommonConfig) : super(commonConfig)

    override fun valueToParams(values: ByteArray) {
        if (values.isEmpty()) {
            return
        }

        val buffer = ByteBuffer.wrap(values)
        // Each entry is a key byte, one length byte, then that many value bytes; for example,
        // [0x01, 0x02, 0xAA, 0xBB, 0x00] stores key 1 with [0xAA, 0xBB] and stops at the 0 key.
        while (buffer.remaining() > 0) {
            val keyId = buffer.get()
            Logger.i(TAG, "keyId=${keyId}")
            if (keyId.toInt() == 0) { // 0为end
                break
            }

            // A key with no length byte after it, or with a length of 0, ends parsing without
            // storing that key.
            if (buffer.remaining() == 0) {
                break
            }

            var valueLength = ByteUtil.byteToInt(buffer.get())
            if (valueLength == 0){
                break
            }

            val value = ByteArray(valueLength)
            var index =0
            // If the buffer runs out before valueLength bytes are read, the tail of value stays
            // zero-filled and is still stored.
            while (valueLength > 0 && buffer.remaining() > 0) {
                value[index] = buffer.get()
                Logger.i(TAG, "value=${value[index]}")
                valueLength--
                index++
            }

            restrictedMap[keyId] = value
        }
    }
}
