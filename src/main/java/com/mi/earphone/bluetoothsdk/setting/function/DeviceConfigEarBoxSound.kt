/*
 * Reads config 115 into three sound headers: open, close and charge. Each 4-byte record holds a
 * position, then a sound id, a sample rate and a channel count. Position 0, 1 or 2 picks which
 * field is set, and other positions are skipped. Nothing is written back, because paramsToValue is
 * always empty.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil
import java.nio.ByteBuffer

class DeviceConfigEarBoxSound : BaseDeviceConfig {
    constructor() : super(115)
    constructor(commonConfig: CommonConfig) : super(commonConfig)


    /**
     * Reading any of these before a record for its position has arrived throws
     * UninitializedPropertyAccessException.
     */
    lateinit var openSoundInfo: EarboxSoundHeader
    lateinit var closeSoundInfo: EarboxSoundHeader
    lateinit var chargeSoundInfo: EarboxSoundHeader


    override fun paramsToValue(): ByteArray {
        return byteArrayOf()
    }

    override fun valueToParams(values: ByteArray) {
        Logger.i("DeviceConfigEarBoxSound", "AudioCodecConfig valueToParams=${ByteUtil.byteToString(values)}")
        if (values.isEmpty()) return
        val wrapValue = ByteBuffer.wrap(values)
        try {
            // If fewer than 4 bytes are left, get throws BufferUnderflowException. The catch below
            // stops parsing there, and headers set by earlier records are kept.
            while (wrapValue.hasRemaining()) {
                val position = ByteUtil.byteToInt(wrapValue.get())
                val sid = ByteUtil.byteToInt(wrapValue.get())
                val sampleRate = ByteUtil.byteToInt(wrapValue.get())
                val channelNum = ByteUtil.byteToInt(wrapValue.get())
                // A repeated position overwrites the earlier header for that slot.
                when (position) {
                    0 -> {
                        openSoundInfo = EarboxSoundHeader(sid, sampleRate, channelNum)
                    }
                    1 -> {
                        closeSoundInfo = EarboxSoundHeader(sid, sampleRate, channelNum)
                    }
                    2 -> {
                        chargeSoundInfo = EarboxSoundHeader(sid, sampleRate, channelNum)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.i("DeviceConfigEarBoxSound", "Exception")
        }
    }
}
