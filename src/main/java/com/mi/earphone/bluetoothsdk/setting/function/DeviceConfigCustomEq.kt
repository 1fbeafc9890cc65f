/*
 * Builds and parses custom equalizer payloads. Callers pick an operation with setOperationType and
 * fill soundEffectMode or barModelList, then call paramsToValue, which lays out a header followed
 * by three bytes per bar. Incoming reports go through valueToParams, which fills soundEffectMode,
 * gainBound and barModelList from the same three-byte bar layout. The gain sign encoding used when
 * writing is the exact inverse of the decoding used when reading.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.and

import java.util.Arrays

/**
 * 自定义EQ
 */
class DeviceConfigCustomEq : BaseDeviceConfig {

    companion object {
        const val TAG = "DeviceConfigCustomEq"

        const val SUB_CMD_01 = 0x01

        const val SUB_CMD_02 = 0x02

        const val SUB_CMD_03 = 0x03

        const val SUB_CMD_04 = 0x04

        const val SUB_CMD_05 = 0x05


        const val CMD_REPORT_EQ_PARAMS = SUB_CMD_02

        /**
         * 选择EQ模式
         */
        const val CMD_SELECT_EQ_MODE = SUB_CMD_03

        /**
         * 设置EQ参数
         */
        const val CMD_SET_CUSTOM_EQ = SUB_CMD_04

        /**
         * 重置自定义EQ
         */
        const val CMD_RESET_CUSTOM_EQ = 0x06

        /**
         * 预览自定义EQ
         */
        const val CMD_CUSTOM_EQ_PREVIEW = 0x08

        const val COMMAND_TYPE_UNKNOWN = 0

        const val FIRST_BYTE_PREVIEW = 5

        const val VERSION_OTA1 = 1

        const val DEFAULT_GAIN_MAX_BOUND = 10

        const val EQ_ID = 1


        const val CUSTOMIZED_EQ_VERSION_N76_SERIES = 1


    }


    private var mSubCmd: Int = SUB_CMD_01
    /**
     * Selects the branch in paramsToValue; it starts as unknown, so paramsToValue returns an empty
     * array until setOperationType is given a handled value.
     */
    private var operationType = COMMAND_TYPE_UNKNOWN
    var soundEffectMode = 0
    var barModelList: List<EqualizerBarModel>? = null
    /**
     * Updated from each parsed report; a reported zero falls back to DEFAULT_GAIN_MAX_BOUND.
     */
    var gainBound = DEFAULT_GAIN_MAX_BOUND
        private set

    constructor() : super(55)

    constructor(commonConfig: CommonConfig) : super(commonConfig)

    fun setFirstByte(subCmd: Int) {
        this.mSubCmd = subCmd
    }

    fun setOperationType(type: Int) {
        this.operationType = type
    }

    /**
     * Output depends only on operationType; the set and preview branches read barModelList, and a
     * null list yields just their header.
     */
    override fun paramsToValue(): ByteArray {
        Logger.d(TAG, "paramsToValue operationType=$operationType")
        when (operationType) {
            CMD_SELECT_EQ_MODE -> {
                val mode = soundEffectMode
                Logger.d(TAG, "paramsToValue CMD_SELECT_EQ_MODE mode=$mode")
                // Two bytes: marker 1 followed by the mode, truncated to its low eight bits.
                return byteArrayOf(SUB_CMD_01.toByte(), mode.toByte())
            }

            CMD_SET_CUSTOM_EQ -> {

                // Fixed seven-byte header; the bound written is always DEFAULT_GAIN_MAX_BOUND,
                // whatever gainBound holds.
                var bytesArray = byteArrayOf(
                    SUB_CMD_01.toByte(),
                    DEFAULT_GAIN_MAX_BOUND.toByte(),
                    SUB_CMD_01.toByte(),
                    EQ_ID.toByte(),
                    0x01.toByte(),
                    0.toByte(),
                    DEFAULT_GAIN_MAX_BOUND.toByte()
                )
                barModelList?.forEach {
                    val frequency = it.frequency
                    var gain = it.gain
                    Logger.d(
                        TAG,
                        "paramsToValue SUB_CMD_SET_CUSTOM_EQ_PARAMS freq=${frequency} gain=${gain}"
                    )
                    // Frequency goes high byte first, so 1000 becomes 0x03 then 0xE8.
                    val freq0 = ((frequency shr 8) and 0xff).toByte()
                    val freq1 = frequency and 0xff
                    bytesArray = bytesArray.plus(freq0).plus(freq1.toByte())
                    // Negative gains are encoded as 128 minus the gain, so -3 becomes 131 with the
                    // top bit set; valueToParams reverses this.
                    if (gain < 0) {
                        gain = 128 - gain
                    }
                    Logger.d(
                        TAG,
                        "paramsToValue SUB_CMD_SET_CUSTOM_EQ_PARAMS convertedGain=$gain convertedGainBinary=${Integer.toBinaryString(gain)}"
                    )
                    bytesArray = bytesArray.plus(gain.toByte())
                }
                val result = Arrays.toString(bytesArray)
                Logger.d(TAG, "paramsToValue SUB_CMD_SET_CUSTOM_EQ_PARAMS result=$result")
                return bytesArray
            }

            CMD_RESET_CUSTOM_EQ -> {
                // Fixed four-byte reset payload that ignores soundEffectMode and barModelList.
                val bytesArray = byteArrayOf(4, 1, 1, 1)
                val result = Arrays.toString(bytesArray)
                Logger.d(TAG, "CMD_RESET_CUSTOM_EQ result=$result")
                return bytesArray
            }

            CMD_CUSTOM_EQ_PREVIEW -> {
                // Preview uses a four-byte header starting with FIRST_BYTE_PREVIEW, then the same
                // three bytes per bar as the set branch.
                var bytesArray = byteArrayOf(FIRST_BYTE_PREVIEW.toByte(), 1, 1, 10)
                barModelList?.forEach {
                    val freq = it.frequency
                    var g = it.gain
                    Logger.d(TAG, "paramsToValue SUB_CMD_SET_CUSTOM_EQ_PARAMS freq=$freq gain=$g")
                    val freq0 = ((freq shr 8) and 0xff).toByte()
                    val freq1 = (freq and 0xff).toByte()
                    Logger.d(TAG, "paramsToValue SUB_CMD_SET_CUSTOM_EQ_PARAMS gain=$g")
                    if (g < 0) {
                        g = 128 - g
                    }
                    bytesArray = bytesArray.plus(freq0)
                        .plus(freq1)
                        .plus(g.toByte())
                }
                val result = Arrays.toString(bytesArray)
                Logger.d(TAG, "CMD_CUSTOM_EQ_PREVIEW result=$result")
                return bytesArray
            }

            else -> {
                return ByteArray(0)
            }
        }
    }

    /**
     * Only reports whose first byte is 1 are parsed; an empty array or any other first byte leaves
     * every field unchanged.
     */
    override fun valueToParams(values: ByteArray) {
        val list = ArrayList<Int>(values.size)
        values.forEach {
            list.add(it.toInt())
        }
        Logger.d(TAG, "size=${list.size} valueToParams printList=$list")
        val barList = ArrayList<EqualizerBarModel>()
        if (values.isEmpty()) return
        if (values[0].toInt() == 1) {
            if (values.size > 1) {
                soundEffectMode = values[1].toInt()
            }
            // With fewer than seven bytes, only soundEffectMode is taken, and gainBound and
            // barModelList keep their old values.
            if (values.size < 7) return
            val maxBound =
                if (values[2].toInt() == 0) DEFAULT_GAIN_MAX_BOUND else values[2].toInt()
            gainBound = maxBound
            val minBound = values[3].toInt()
            val eqId = values[4].toInt()
            val eqNameLength = values[5].toInt()
            val freqBarCount = values[6].toInt()
            Logger.d(
                TAG,
                "上报选定的EQ maxBound=$maxBound " +
                        "minBound=$minBound " +
                        "eqId=$eqId " +
                        "eqNameLength=$eqNameLength " +
                        "freqBarCount=$freqBarCount"
            )

            // each bar takes 3 bytes: frequency high, frequency low, gain
            var index = 7
            // This is false only for a report of exactly seven bytes, which still replaces
            // barModelList with an empty list.
            if (index in 7 until values.size) {
                for (barIndex in 0 until freqBarCount) {
                    // Stops at a bar that would run past the array, so a short report yields fewer
                    // bars than freqBarCount; a negative count yields none.
                    if (index + 2 >= values.size) break
                    // Frequency is rebuilt high byte first, matching the layout paramsToValue
                    // writes.
                    val freq0 = values[index].and(0xff) shl 8
                    val freq1 = values[index + 1].and(0xff)
                    val frequency = freq0 + freq1
                    val gainValue = values[index + 2].and(0xff)
                    // Values of 128 and above decode as negative, so 131 gives -3 and 128 gives 0.
                    val gain = if (gainValue < 128) gainValue else 128 - gainValue
                    Logger.d(
                        TAG,
                        "barIndex=${(index - 4) / 3} " +
                                "frequency=$frequency " +
                                "freq0=$freq0 " +
                                "freq1=$freq1 " +
                                "valueToParams gainValue=$gainValue " +
                                "convertedGain=$gain " +
                                "gainBound=$gainBound"
                    )
                    // Each bar carries the gainBound parsed from this same report.
                    barList.add(EqualizerBarModel(frequency, gain, gainBound))
                    index += 3
                }
            }
            barModelList = barList
        }
    }

    override fun toString(): String {
        return "DeviceConfigCustomEq(mSubCmd=$mSubCmd, mBarDataList=$barModelList)"
    }
}
