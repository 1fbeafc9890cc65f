/*
 * Parses the device's audio codec description into codec headers keyed by payload id. Config id
 * 127 is passed to the base class by the no-argument constructor. The config is read-only: only
 * valueToParams fills codecHeaderMap from the device bytes, and paramsToValue sends nothing back.
 * Each 22-byte record becomes one AudioCodecHeader, with the duration field scaled by 100.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecHeader
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil
import java.nio.ByteBuffer

class AivsCodecConfig : BaseDeviceConfig {

    companion object {
        private const val TAG: String = "AivsCodecConfig"
    }

    constructor() : super(127)
    constructor(commonConfig: CommonConfig) : super(commonConfig)

    /**
     * Filled only by valueToParams; a later record with the same payload id replaces the earlier
     * one, and entries from earlier calls are kept.
     */
    var codecHeaderMap: HashMap<Int, AudioCodecHeader>

    init {
        codecHeaderMap = HashMap(4)
    }

    /**
     * Always an empty payload, because this config is only read from the device.
     */
    override fun paramsToValue(): ByteArray {
        return byteArrayOf()
    }

    /**
     * ByteBuffer is big-endian by default, so each two-byte field is read high byte first.
     */
    override fun valueToParams(values: ByteArray) {
        Logger.i(TAG, "AivsCodecConfig valueToParams=${ByteUtil.byteToString(values)}")
        if (values.isEmpty()) return
        val wrapValue = ByteBuffer.wrap(values)
        //版本1长度是22
        while (wrapValue.remaining() >= 22) {
            // Version is read only to move past its byte; the layout is not chosen by it.
            val version = ByteUtil.byteToInt(wrapValue.get())

            val paylodId = ByteUtil.byteToInt(wrapValue.get())
            val blockId = ByteArray(4).let {
                wrapValue.get(it)
                ByteUtil.toInt(it, false)
            }
            val channelNumber = ByteUtil.shortToInt(wrapValue.short)
            val sampleRateHz = ByteUtil.shortToInt(wrapValue.short)
            val audioEncode = ByteUtil.shortToInt(wrapValue.short)
            // The raw value is scaled by 100, so a raw 3 becomes 300.
            val audioDuration = ByteUtil.shortToInt(wrapValue.short) *100
            val azimuth = ByteUtil.shortToInt(wrapValue.short)
            val elevation = ByteUtil.shortToInt(wrapValue.short)
            // Read only to move past the four reserved bytes.
            val reserve = ByteArray(4).let {
                wrapValue.get(it)
                ByteUtil.toInt(it, false)
            }
            val codecHeader = AudioCodecHeader(-1, "", "",
                blockId, channelNumber, sampleRateHz, audioEncode, audioDuration, azimuth, elevation
            )
            Logger.i(TAG, "AivsCodecConfig valueToParams=${codecHeader}")
            Logger.i(TAG, "AivsCodecConfig valueToParams=${paylodId}")
            codecHeaderMap[paylodId] = codecHeader
        }
    }


}
