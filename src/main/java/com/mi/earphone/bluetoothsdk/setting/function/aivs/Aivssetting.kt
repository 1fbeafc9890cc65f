/*
 * Converts between Aivssetting fields and a byte payload for a config whose no-argument
 * constructor passes 125 to the base class. paramsToValue writes event, subType and subValue as
 * single bytes, and appends eventStr only when event is neither 0 nor 1. valueToParams reads the
 * first byte into event, then fills subType plus requestId/transactionId, subValue, or
 * errorCode/eventStr depending on that byte. Fields the parse does not reach keep their previous
 * values.
 */
package com.mi.earphone.bluetoothsdk.setting.function.aivs

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil

class Aivssetting : BaseDeviceConfig {
    constructor() : super(125)

    constructor(commonConfig: CommonConfig) : super(commonConfig)

    /**
     * -1 until set. It selects the encoding branch and is overwritten by the first parsed byte.
     */
    var event: Int = -1

    var eventStr: String? = null
    var subType: Int = -1

    var errorCode: Int? = null

    var requestId: String = ""
    var transactionId: String = ""
    var subValue: Int = 0

    companion object {
        /**
         * Inhibit
         */
        const val TYPE_INHIBIT = 1

        /**
         * inhibit timeout event
         */
        const val INHIBIT_TIMEOUT = 1

        const val INHIBIT_PRIORITY = 0

        const val EVENT_ACTION = 1

        const val TYPE_EXIT_AI = 3

        const val WAKEUP_FAIL = 1

        const val WAKEUP_SUCCESS = 0
        const val APP_WAKEUP_SUCCESS = 2

        const val TYPE_WAKEUP_RESULT = 2

        const val TYPE_WAKEUP = 0
        const val AIVE_STATUS = 0
        const val AIVE_SETTING = 1
        const val AIVE_EVENT = 2
        const val EVENT_EXECUTE = 2
        const val EVENT_SET_PROPERTY = 3
    }


    override fun paramsToValue(): ByteArray {
        // Events 0 and 1 both yield exactly three bytes. toByte keeps the low 8 bits, so event=1,
        // subType=1, subValue=5 gives [1,1,5], and subType -1 becomes 0xFF.
        return if (event == 1) {
            byteArrayOf(
                event.toByte(),
                subType.toByte(),
                subValue.toByte()
            )
        } else if (event == 0) {
            byteArrayOf(
                event.toByte(),
                subType.toByte(),
                subValue.toByte()
            )
        } else {
            // A null eventStr adds nothing, so the default event -1 still produces three bytes.
            // Kotlin's toByteArray encodes as UTF-8.
            val contentData = eventStr?.toByteArray() ?: byteArrayOf()
            val tempData = byteArrayOf(
                event.toByte(),
                subType.toByte(),
                subValue.toByte()
            )
            tempData + contentData
        }
    }

    override fun valueToParams(values: ByteArray) {
        Logger.i("Aivssetting", " valueToParams=${ByteUtil.byteToString(values)}")
        if (values.isEmpty()) {
            return
        }
        try {
            // Sign-extended, so a first byte 0x81 gives -127, matches neither branch, and leaves
            // only event changed.
            val cmdId = values[0].toInt()
            event = cmdId
            if (cmdId == 1.toByte().toInt()) {//event
                if (values.size < 2) {
                    return
                }
                val tempType = values[1]
                subType = tempType.toInt()
                // Expected layout is [1,0,x,reqLen,req…,tranLen,tran…], with byte 2 ignored. For
                // example, [1,0,9,2,'a','b',1,'c'] gives requestId "ab" and transactionId "c".
                if (tempType == 0.toByte()) { //唤醒
                    if (values.size > 3) {
                        val tempLen1 = values[3]
                        // toUByte keeps the length in 0..255. The size check then stops
                        // copyOfRange from running past the array.
                        val msgLen = tempLen1.toUByte().toInt()
                        if (msgLen >= 0 && values.size >= 4 + msgLen) {
                            requestId = values.copyOfRange(4, 4 + msgLen).toString(Charsets.UTF_8)
                            if (values.size > 4 + msgLen) {
                                val tempLen2 = values[4 + msgLen]
                                val tranLen = tempLen2.toUByte().toInt()
                                if (tranLen >= 0 && values.size >= 5 + msgLen + tranLen) {
                                    transactionId =
                                        values.copyOfRange(5 + msgLen, 5 + msgLen + tranLen)
                                            .toString(Charsets.UTF_8)
                                }
                            }
                        }
                    }
                } else if (tempType == 1.toByte()) {
                    if (values.size < 3) {
                        return
                    }
                    subValue = values[2].toInt()
                }
            } else if (cmdId == 2.toByte().toInt()) {//event
                if (values.size < 4) {
                    return
                }
                val tempType = values[1]
                subType = tempType.toInt()
                // Byte 2 is skipped, and the error code comes from byte 3, sign-extended.
                errorCode = values[3].toInt()
                if (values.size > 4) {
                    val evData = values.copyOfRange(4, values.size)
                    // Only set when bytes follow index 3, decoded as UTF-8. Otherwise the earlier
                    // eventStr stays.
                    eventStr = String(evData)
                }
            }
        } catch (e: Exception) {
            // Errors are logged and swallowed, so fields assigned before the failure stay changed.
            Logger.e("Aivssetting", "valueToParams parse error: ${e.message}")
        }
    }
}
