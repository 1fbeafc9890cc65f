/*
 * Parses the earphone's recording-list reply into AudioRecordProperties entries, while
 * paramsToValue sends an empty payload. valueToParams reads a count byte, then a run of items,
 * each a length byte, a type byte and a value. Fields gather in local variables, and each
 * RECORD_ID item closes the record before it and starts a new one. The last record is added after
 * the loop.
 */
package com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil.byteToInt
import com.xiaomi.fitness.common.utils.ByteUtil.byteToString
import com.xiaomi.fitness.common.utils.ByteUtil.getIntFor4Bytes
import com.xiaomi.fitness.common.utils.ByteUtil.shortToInt
import java.nio.ByteBuffer

/**
 * 录音列表
 */
class DeviceConfigVoiceList : BaseDeviceConfig {

    /**
     * Taken from the first reply byte and logged; it is not compared with the number of records
     * actually parsed.
     */
    var dataListLength: Int = 0
        private set
    /**
     * Nothing in this class clears it, so a second valueToParams call on the same instance appends
     * to the first call's records.
     */
    val recordDataList: MutableList<AudioRecordProperties> = mutableListOf()

    constructor() : super(69)

    constructor(commonConfig: CommonConfig) : super(commonConfig) {

    }

    override fun paramsToValue(): ByteArray {
        return byteArrayOf()
    }

    override fun valueToParams(values: ByteArray) {
        // An empty reply leaves the count and the list unchanged.
        if (values.isEmpty()) return
        val buffer = ByteBuffer.wrap(values)
        dataListLength = buffer.get().byteToInt()
        Logger.i(TAG, "DeviceConfigVoiceList record list size=$dataListLength")

        // These are not reset after a record is added, so a record that lacks an item carries the
        // previous record's value instead of the default.
        var id = -1
        var start = 0L
        var source = -1
        var type = -1
        var time = -1
        var length = 0
        var format = -1
        // 每项为 [长度][类型][数据]，长度包含类型字节
        while (buffer.remaining() > 2) {
            val dataItemLength = buffer.get().byteToInt()
            val dataItemName = buffer.get().byteToInt()
            Logger.i(TAG, "type=$dataItemName,Length=$dataItemLength")
            // Known types are read at fixed widths (one byte, two for time, four for start and
            // length) without using the length byte; if too few bytes remain, ByteBuffer throws
            // BufferUnderflowException.
            when (dataItemName) {

                // A new id means the previous record is complete. For items ID 1, TIME, ID 2,
                // TIME, the first ID adds nothing, the second adds record 1, and record 2 is added
                // after the loop.
                RECORD_ID -> {
                    if (id != -1) {
                        val data = AudioRecordProperties(
                            id,
                            start,
                            source,
                            type,
                            time,
                            length,
                            format
                        )
                        Logger.i(TAG, "DeviceConfigVoiceList valueToParams list add=$data")
                        recordDataList.add(data)
                    }
                    id = buffer.get().byteToInt()
                }

                RECORD_TIME -> {
                    time = buffer.getShort().shortToInt()
                }

                RECORD_SOURCE -> {
                    source = buffer.get().byteToInt()
                }

                RECORD_START -> {
                    start = buffer.getIntFor4Bytes()
                }

                RECORD_FORMAT -> {
                    format = buffer.get().byteToInt()
                }

                RECORD_TYPE -> {
                    type = buffer.get().byteToInt()
                }

                RECORD_LENGTH -> {
                    length = buffer.getInt()
                }

                else -> {
                    // Unknown types, RECORD_NAME and RECORD_STATUS among them, are skipped by
                    // their length minus the type byte. A length of 0, or one longer than what
                    // remains, returns at once, and the record in progress is dropped because the
                    // final add is skipped.
                    if (dataItemLength < 1 || buffer.remaining() < dataItemLength - 1) {
                        return
                    }
                    val realLenght = dataItemLength - 1
                    val value = kotlin.ByteArray(realLenght)
                    Logger.i(TAG, "not parsed type data=${value.byteToString()}")
                    buffer.get(value)
                }
            }
        }
        // Adds the last record, which no later RECORD_ID closed.
        if (id != -1) {
            val data = AudioRecordProperties(
                id,
                start,
                source,
                type,
                time,
                length,
                format
            )
            Logger.i(TAG, "DeviceConfigVoiceList valueToParams list last add=$data")
            recordDataList.add(data)
        }
    }

    companion object {
        const val RECORD_ID = 1
        const val RECORD_NAME = 2
        const val RECORD_SOURCE = 3
        const val RECORD_TYPE = 4
        const val RECORD_TIME = 5
        const val RECORD_STATUS = 6
        const val RECORD_START = 7
        const val RECORD_LENGTH = 8
        const val RECORD_FORMAT = 9
    }
}
