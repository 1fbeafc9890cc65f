/*
 * Reads a PCM file in fixed-size chunks, hands each chunk to an AacEncoderHelper and appends what
 * it returns to the output file. It then reports success or a typed failure to the listener. The
 * helper is created before either file is opened, and it is interrupted in finally on every path
 * once it exists.
 */
package com.mi.earphone.audio.codec

import com.xiaomi.fitness.common.log.Logger
import java.io.File

/**
 * Converts a 16 kHz mono PCM file into an ADTS AAC file with [AacEncoderHelper].
 */
object AacFileConverter {
    private const val TAG = "AacFileConverter"
    private const val CHUNK = 2048

    fun convert(inputFilePath: String, outPutFilePath: String, listener: IConvertAACResult) {
        val input = File(inputFilePath)
        // A missing path or a directory fails at once with ERROR_FILE_SOURCE, before any encoder
        // or output file is created.
        if (!input.isFile) {
            listener.codecFail(ErrorType.ERROR_FILE_SOURCE)
            return
        }
        val helper = try {
            AacEncoderHelper()
        } catch (e: Exception) {
            Logger.e(TAG, "create encoder failed: $e")
            listener.codecFail(ErrorType.ERROR_ENCODE_PARAMS)
            return
        }
        try {
            File(outPutFilePath).outputStream().use { out ->
                input.inputStream().use { ins ->
                    val buffer = ByteArray(CHUNK)
                    while (true) {
                        val read = ins.read(buffer)
                        if (read <= 0) break
                        // copyOf(read) trims a shorter read so stale bytes from the previous chunk
                        // are not encoded; e.g. a 5000-byte file gives chunks of 2048, 2048 and
                        // 904.
                        out.write(helper.offerEncoder(buffer.copyOf(read)))
                    }
                }
            }
            // Reached only after use has closed both streams, so success is reported once the
            // output is flushed.
            listener.codecIsOver()
        } catch (e: Exception) {
            Logger.e(TAG, "encode failed: $e")
            listener.codecFail(ErrorType.ERROR_ENCODE)
        } finally {
            helper.interrupt()
        }
    }
}
