/*
 * Encodes and decodes the value of device config type 52, which carries big-data transfer packets.
 * For outgoing traffic, the send methods fill mDataArray, and paramsToValue returns that array.
 * For incoming traffic, valueToParams reads a header (2-byte length, case id, source, subcommand)
 * and then the fields of that subcommand. ByteBuffer's default big-endian order is used in both
 * directions.
 */
package com.mi.earphone.bluetoothsdk.setting.bigdata

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil
import java.nio.ByteBuffer

//大数据传输配置(type 52)
class DeviceConfigBigDataTransfer : BaseDeviceConfig {
    companion object {
        /**
         * In this code, 1 and 5 are only built for sending, 2 is both built and parsed, and 3 and
         * 4 are only matched against received packets.
         */
        const val SUBCMD_START_REQUEST = 1
        const val SUBCMD_TRANSPORT = 2
        const val SUBCMD_TRANSPORT_COMPLETE = 3
        const val SUBCMD_STOP_TRANSPORT = 4
        const val SUBCMD_REQUEST_STOP_TRANSPORT = 5
    }

    /**
     * Holds two different things: the payload after valueToParams reads a transport packet, or the
     * whole encoded value after a send method runs.
     */
    var mDataArray: ByteArray? = null
        private set
    var mRecordSource: Int = 0
        private set

    var mType: Int = 0
        private set

    /**
     * Stays -1 until a transport packet has been parsed.
     */
    var dataSN: Int = -1    //type 2
        private set

    var dataCrc: Int = 0    //type 2
        private set

    var failedReason = -1   //type 4
        private set

    /**
     * The header byte that the send methods fill with sceneId, which is why the manager passes it
     * back as sceneId in stop requests.
     */
    var caseId: Int = -1
        private set

    constructor() : super(52)
    constructor(commonConfig: CommonConfig) : super(commonConfig)

    override fun valueToParams(values: ByteArray) {
        Logger.d("recording_translation","DeviceConfigBigDataTransfer valueToParams byteToString**" + ByteUtil.byteToString(values))
        // An empty value leaves every field at its default (mType 0), so the manager's subcommand
        // checks match nothing.
        if(values.isEmpty()) return
        try {
            val buf = ByteBuffer.wrap(values)
            // The length field is only logged and is never checked against values.size.
            val length = buf.short.toInt()
            caseId = ByteUtil.byteToInt(buf.get())
            mRecordSource = ByteUtil.byteToInt(buf.get())
            mType = ByteUtil.byteToInt(buf.get())
            Logger.d(
                "recording_translation",
                "DeviceConfigBigDataTransfer valueToParams length=" + length
                        + ",caseId=" + caseId
                        + ",recordSource=" + mRecordSource
                        + ",type=" + mType
            )
            when (mType) {
                // START_REQUEST =1  蓝牙回调后直接进行下一步 不需要等待耳机回调
                SUBCMD_TRANSPORT -> {
                    val bInfo = buf.get()
                    dataSN = ByteUtil.byteToInt(buf.get())
                    //剩下是数据
                    val dataLength = buf.short.toInt() and 0xFFFF
                    mDataArray = ByteArray(dataLength)
                    // mDataArray is assigned before this read. If fewer bytes remain, the
                    // underflow is caught below and the field is left as a zero-filled array of
                    // dataLength bytes.
                    buf.get(mDataArray!!, 0, dataLength)
                    val bInfoStatus = ByteUtil.byteToInt(bInfo)
                    // The trailing CRC is read only when the flag byte is 1.
                    if (bInfoStatus == 1) {
                        dataCrc = buf.int
                    }
                    Logger.d(
                        "recording_translation",
                        "DeviceConfigBigDataTransfer SUBCMD_TRANSPORT dataSN=" + dataSN + ",crcFlag=" + bInfo + ",dataCrc=" +
                                dataCrc + ",dataLength=" + dataLength
                    )
                }
                SUBCMD_STOP_TRANSPORT -> {
                    failedReason = ByteUtil.byteToInt(buf.get())
                    Logger.i(
                        "recording_translation",
                        "DeviceConfigBigDataTransfer SUBCMD_STOP_TRANSPORT failedReason=$failedReason"
                    )
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //请求耳机开始传输数据
    fun sendStartRequest(source: Int?, recordId: Int?, sceneId: Int) {
        Logger.i(
            "recording_translation",
            "sendStartRequest source=" + source
                    + ",recordId=" + recordId
                    + ",sceneId=" + sceneId
                    + ","
        )
        // Nine bytes: the 2-byte length, 3 header bytes and a 4-byte record id. The length field,
        // 7, counts the bytes after itself.
        val log = ByteBuffer.allocate(9)
        val length = 5 + 2
        log.putShort(length.toShort())
        log.put(sceneId.toByte())
        log.put((source ?: 0).toByte())
        log.put(SUBCMD_START_REQUEST.toByte())
        // A null recordId is encoded as 0, as a null source is above.
        log.putInt(recordId ?: 0)
        mDataArray = log.array()
    }

    /** The transport packet that [valueToParams] reads: header, CRC flag 1, sn, length, data, CRC32. */
    fun sendData(source: Int?, sceneId: Int, sn: Int, data: ByteArray) {
        // Nine fixed bytes (length, 3 header bytes, CRC flag, sn, 2-byte data length), then the
        // data, then a 4-byte CRC. For example, 10 bytes of data give 23 bytes in total and a
        // length field of 21.
        val log = ByteBuffer.allocate(9 + data.size + 4)
        log.putShort((7 + data.size + 4).toShort())
        log.put(sceneId.toByte())
        log.put((source ?: 0).toByte())
        log.put(SUBCMD_TRANSPORT.toByte())
        log.put(1.toByte())
        // Only the low 8 bits are kept, so sn 256 goes out as 0, which matches the receiver's wrap
        // from 255 to 0.
        log.put(sn.toByte())
        // Sizes up to 65535 round-trip, because valueToParams reads this field as unsigned.
        log.putShort(data.size.toShort())
        log.put(data)
        log.putInt(com.xiaomi.fitness.common.utils.CRCUtil.CRC32ToInt(data))
        mDataArray = log.array()
        mLength = 0xFF // the long form of config 52: its length is the value's first two bytes (CommonConfig.parseArray)
    }

    fun sendStopRequest(source: Int?, reason: Int, sceneId: Int) {
        Logger.i(
            "recording_translation",
            "sendStopRequest source=" + source
                    + ",reason=" + reason
        )
        // Seven bytes: the 2-byte length, 3 header bytes, the reason and a trailing 0. The length
        // field, 5, counts the bytes after itself.
        val log = ByteBuffer.allocate(7)
        val length = 3 + 2
        log.putShort(length.toShort())
        log.put(sceneId.toByte())
        log.put((source ?: 0).toByte())
        log.put(SUBCMD_REQUEST_STOP_TRANSPORT.toByte())
        log.put(reason.toByte())
        log.put(0.toByte())
        mDataArray = log.array()
    }


    override fun paramsToValue(): ByteArray {
        // Returns an empty value when nothing has been built or parsed.
        return mDataArray ?: ByteArray(0)
    }

    override fun toString(): String {
        return "mType=" + mType + ",mRecordSource=" + mRecordSource + ",dataSN=" + dataSN + ",dataCrc=" + dataCrc + ",failedReason=" + failedReason + ",dataSize=" + (mDataArray?.size)
    }
}
