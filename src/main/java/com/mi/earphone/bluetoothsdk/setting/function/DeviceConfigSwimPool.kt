/*
 * Encodes and decodes the swimming pool length setting: a single flag byte picks a preset length,
 * while the custom flag 0xFF adds a big-endian length. In replies, the custom flag is also
 * followed by the allowed minimum and maximum lengths.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.utils.ByteUtil
import java.nio.ByteBuffer

class DeviceConfigSwimPool : BaseDeviceConfig {

    var currentLengthFlag = -1
    var customLength = 0 // 泳池自定义长度
    var minLength = -1
    var maxLength = -1

    override fun paramsToValue(): ByteArray {
        // A custom length goes out as seven bytes: the flag, the high and low bytes of
        // customLength, then four zero bytes; for example, 300 gives [0xFF, 0x01, 0x2C, 0, 0, 0,
        // 0].
        if (currentLengthFlag == CMD_SWIM_CUSTOM) {
            return byteArrayOf(
                (currentLengthFlag and 0xFF).toByte(),
                ((customLength shr 8) and 0xFF).toByte(),
                (customLength and 0xFF).toByte(),
                0,
                0,
                0,
                0
            )
        }
        return byteArrayOf((currentLengthFlag and 0xFF).toByte())
    }

    override fun toString(): String {
        return "DeviceConfigSwimPool" +
                " currentLengthFlag=$currentLengthFlag" +
                ",customLength=$customLength" +
                ",minLength=$minLength" +
                ",maxLength=$maxLength"
    }

    constructor() : super(0x54)

    constructor(commonConfig: CommonConfig) : super(commonConfig)

    override fun valueToParams(values: ByteArray) {
        if (values.isEmpty()) {
            return
        }

        val byteBuffer = ByteBuffer.wrap(values)
        currentLengthFlag = ByteUtil.byteToInt(byteBuffer.get())
        // Only the custom flag is followed by three shorts in ByteBuffer's default big-endian
        // order: custom, minimum and maximum length. Other flags leave those fields untouched, and
        // a custom reply under seven bytes throws BufferUnderflowException.
        if (currentLengthFlag == CMD_SWIM_CUSTOM) {
            customLength = ByteUtil.shortToInt(byteBuffer.short)
            minLength = ByteUtil.shortToInt(byteBuffer.short)
            maxLength =  ByteUtil.shortToInt(byteBuffer.short)
        }
    }

    companion object {
        const val CMD_SWIM_LENGTH_25 = 0x01
        const val CMD_SWIM_LENGTH_50 = 0x02
        const val CMD_SWIM_CUSTOM = 0xFF // 泳池自定义长度
    }

}
