package com.mi.earphone.audio.codec

import com.meldenix.opus.OpusDecoder
import com.xiaomi.fitness.common.log.Logger

/**
 * Holds one process-wide OpusDecoder and the slot index from newDecoder, with -1 meaning no slot.
 * destroyDecoder releases the slot and resets it to -1, after which the next getDecoder builds a
 * new decoder and slot. If newDecoder throws, the index stays -1 and the decoder is still
 * returned.
 */
object OpusDecoderManager {
    private val TAG = "OpusDecoderManager"

    private var decoderIndex = -1
    private var decoder = OpusDecoder(
        16000, 1, 640, 40
    )

    init {
        try {
            decoderIndex = decoder.newDecoder()
        } catch (e: Exception) {
            Logger.e(TAG, "init decoder Exception")
            e.printStackTrace()
        }
    }

    fun destroyDecoder() {
        // The check makes a second destroy a no-op.
        if (decoderIndex >= 0) {
            Logger.i(TAG, "decoder destroy")
            decoder.release(decoderIndex)
            decoderIndex = -1
        }
    }

    fun getDecoder(): OpusDecoder {
        if (decoderIndex == -1) {
            decoder = OpusDecoder(
                16000, 1, 640, 40
            )
            try {
                decoderIndex = decoder.newDecoder()
            } catch (e: Exception) {
                Logger.e(TAG, "getDecoder decoder Exception")
                e.printStackTrace()
            }
        }
        return decoder
    }

    /**
     * Returns -1 when no slot exists, which callers pass straight to decodePackets.
     */
    fun getDecoderIndex(): Int {
        return decoderIndex
    }
}
