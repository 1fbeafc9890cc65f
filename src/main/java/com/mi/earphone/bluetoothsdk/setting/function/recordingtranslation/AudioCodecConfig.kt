/*
 * Decodes a device reply describing audio codec settings into one AudioCodecHeader per scene.
 * valueToParams first reads a 14-byte preamble: the format byte, two skipped fields, then a 4-byte
 * format tag and a 4-byte version, both as UTF-8 text. It then consumes 16-byte blocks and stores
 * each in codecHeaderMap under a scene name chosen by the block's position. paramsToValue encodes
 * nothing, so the object is only filled from incoming bytes.
 */
package com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation

import com.mi.earphone.bluetoothsdk.setting.bean.BaseDeviceConfig
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.data.CommonConfig
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

class AudioCodecConfig : BaseDeviceConfig {
    /**
     * Keys come from HEADER_KEY_MAP. An entry survives a later parse unless a new block at the
     * same position overwrites it.
     */
    var codecHeaderMap: HashMap<String, AudioCodecHeader> = HashMap(4)
    var format = FORMAT_LC3

    constructor() : super(86)

    constructor(commonConfig: CommonConfig) : super(commonConfig)

    override fun paramsToValue(): ByteArray {
        return byteArrayOf()
    }


    override fun valueToParams(values: ByteArray) {
        Logger.i(TAG, "AudioCodecConfig valueToParams=${ByteUtil.byteToString(values)}")
        if (values.isEmpty()) {
            return
        }
        val buffer = ByteBuffer.wrap(values)
        // A payload shorter than the preamble leaves format and the map unchanged.
        if (buffer.remaining() < 14) {
            return
        }
        format = ByteUtil.byteToInt(buffer.get())
        // Skip the 4-byte and 1-byte fields that are not used
        ByteUtil.getIntFor4Bytes(buffer)
        ByteUtil.byteToInt(buffer.get())
        val formatTagBytes = ByteArray(4)
        buffer.get(formatTagBytes)
        val formatTag = String(formatTagBytes, StandardCharsets.UTF_8)
        val versionBytes = ByteArray(4)
        buffer.get(versionBytes)
        val version = String(versionBytes, StandardCharsets.UTF_8)
        var headerIndex = 0
        // Fewer than 16 trailing bytes are ignored. For example, a 46-byte payload yields entries
        // for ambient_scene and call_scene only.
        while (buffer.remaining() >= 16) {
            val sampleRateBytes = ByteArray(4)
            buffer.get(sampleRateBytes)
            val sampleRate = ByteUtil.toInt(
                sampleRateBytes, false
            )
            val channels = ByteUtil.shortToInt(buffer.getShort())
            val bits = ByteUtil.shortToInt(buffer.getShort())
            val frameBps = ByteUtil.shortToInt(buffer.getShort())
            // The raw value is multiplied by 100, so 100 becomes 10000.
            val frameDuration = ByteUtil.shortToInt(buffer.getShort()).times(100)
            val frameSize = ByteUtil.shortToInt(buffer.getShort())
            val decFrameSize = ByteUtil.shortToInt(buffer.getShort())
            // Every block shares the preamble's format, tag and version; only the per-block
            // numbers differ.
            codecHeaderMap[HEADER_KEY_MAP[headerIndex]] = AudioCodecHeader(
                format,
                formatTag,
                version,
                sampleRate,
                channels,
                bits,
                frameBps,
                frameDuration,
                frameSize,
                decFrameSize
            )
            headerIndex += 1
        }
    }


    companion object {
        private const val TAG = "AudioCodecConfig"
        const val FORMAT_LC3 = 1
        const val FORMAT_OPUS = 2
        private val HEADER_KEY_MAP = arrayOf(
            "ambient_scene",
            "call_scene",
            "media_scene"
        )
    }
}
