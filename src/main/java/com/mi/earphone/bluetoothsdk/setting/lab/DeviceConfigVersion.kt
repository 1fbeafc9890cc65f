/*
 * Decodes the left and right earphone firmware versions, config id 71, from four bytes, two per
 * earphone, into dotted strings. The payload it sends is empty. Each byte is expanded into eight
 * bits, each nibble becomes one version field, and the fields join as major.minor.build1.build2.
 */
package com.mi.earphone.bluetoothsdk.setting.lab

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.and
import java.util.Arrays

class DeviceConfigVersion : BaseDeviceConfig {

    var mLeftEarphoneVersion = ""
    var mRightEarphoneVersion = ""


    constructor(commonConfig: CommonConfig) : super(commonConfig)
    constructor() : super(71)

    override fun paramsToValue(): ByteArray {
        return ByteArray(0)
    }

    override fun valueToParams(values: ByteArray) {
        Logger.i("DeviceConfigVersion", "valueToParams values=${Arrays.toString(values)}")
        // Shorter payloads leave both versions unchanged, which means empty strings by default.
        if (values.size < 4) {
            return
        }

        mLeftEarphoneVersion = parseVersion(parseByte(values[0]), parseByte(values[1]))
        mRightEarphoneVersion = parseVersion(parseByte(values[2]), parseByte(values[3]))
    }


    private fun parseByte(byte: Byte): ByteArray {
        val value = ByteArray(8)
        var byte = byte
        // Fills the array from index 7 down, so index 0 holds the most significant bit; for
        // example, 0x12 gives 0,0,0,1,0,0,1,0.
        for (j in 7 downTo 0) {
            value[j] = (byte and 1).toByte()
            byte = (byte.toInt() shr 1).toByte()
        }
        return value
    }

    private fun parseVersion(byteFirstArray: ByteArray, byteSecondArray: ByteArray): String =
        if (byteFirstArray.size >= 8 && byteSecondArray.size >= 8) {
            val bs = ByteArray(8)
            byteFirstArray.copyInto(bs, 4, 0, 4)
            val majorVersion: Int = binaryBytes2Int(bs)
            byteFirstArray.copyInto(bs, 4, 4, 8)
            val minorVersion: Int = binaryBytes2Int(bs)
            byteSecondArray.copyInto(bs, 4, 0, 4)
            val buildV1: Int = binaryBytes2Int(bs)
            byteSecondArray.copyInto(bs, 4, 4, 8)
            val buildV2: Int = binaryBytes2Int(bs)
            "$majorVersion.$minorVersion.$buildV1.$buildV2"
        } else {
            ""
        }

    private fun binaryBytes2Int(bDatas: ByteArray?): Int {
        var iRtn = 0
        if (null != bDatas && bDatas.size == 8) {
            val sb = StringBuilder()
            for (bItem in bDatas) {
                // Appends each bit as a digit and then parses the string in base 2. A parse
                // failure leaves the result at 0.
                sb.append(bItem and 0xFF)
            }
            try {
                iRtn = sb.toString().toInt(2)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return iRtn
    }

    override fun toString(): String {
        return "mLeftEarphoneVersion=$mLeftEarphoneVersion,mRightEarphoneVersion=$mRightEarphoneVersion"
    }
}
