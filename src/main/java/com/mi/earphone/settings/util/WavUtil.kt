/*
 * Streams a WAV file's sample data to a callback in chunks of at most size bytes, after skipping a
 * fixed 44-byte header. The true flag marks the end of the data, and the file is closed in every
 * case.
 */
package com.mi.earphone.settings.util

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

/**
 * @description : Wav文件读取工具类
 */

object WavUtil {
    const val TAG = "WavUtil"
    @Throws(IOException::class)
    fun parseWavParameters(wavFile: File, size: Int, callback: (ByteArray, Boolean) -> Unit){
        var inputStream: FileInputStream? = null
        var channel: FileChannel? = null
        try {
            inputStream = FileInputStream(wavFile)
            channel = inputStream.channel
            // 跳过 WAV 文件头部的 44 个字节
            channel.position(44)
            val buffer = ByteBuffer.allocate(size)
            // A read of 0 or -1 bytes sends an empty array flagged true. Only -1 ends the loop, so
            // the last callback is an empty end marker.
            while (true) {
                val bytesRead = channel.read(buffer)
                // flip exposes the bytes just read for get, and clear below readies the buffer for
                // the next read.
                buffer.flip()
                if(bytesRead >0){
                    val bytes = ByteArray(bytesRead)
                    buffer.get(bytes)
                    callback(bytes, false)
                } else {
                    callback(ByteArray(0), true)
                }
                if (bytesRead == -1) break
                buffer.clear()
            }
        } catch (e: Exception) {
            // Errors are printed; I/O errors are passed on to the caller as declared.
            e.printStackTrace()
            if (e is IOException) throw e
        } finally {
            // Both the channel and the stream are closed whether reading finished or threw.
            channel?.close()
            inputStream?.close()
        }
    }
}
