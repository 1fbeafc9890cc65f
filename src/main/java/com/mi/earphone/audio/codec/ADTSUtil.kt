package com.mi.earphone.audio.codec

/**
 * Writes the 7-byte ADTS header (AAC LC) in front of each encoded frame; the packet passed in has
 * 7 free bytes at its start and its whole size is the frame length written in the header.
 */
object ADTSUtil {
    private val SAMPLE_RATES = intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)

    private var freqIdx = 8
    private var chanCfg = 1

    fun initADTS(sampleRate: Int, channels: Int) {
        freqIdx = SAMPLE_RATES.indexOf(sampleRate).takeIf { it >= 0 } ?: 8
        chanCfg = channels
    }

    fun addADTS(packet: ByteArray) {
        val profile = 2
        val packetLen = packet.size
        packet[0] = 0xFF.toByte()
        packet[1] = 0xF9.toByte()
        packet[2] = (((profile - 1) shl 6) + (freqIdx shl 2) + (chanCfg shr 2)).toByte()
        packet[3] = (((chanCfg and 3) shl 6) + (packetLen shr 11)).toByte()
        packet[4] = ((packetLen and 0x7FF) shr 3).toByte()
        packet[5] = (((packetLen and 7) shl 5) + 0x1F).toByte()
        packet[6] = 0xFC.toByte()
    }
}
