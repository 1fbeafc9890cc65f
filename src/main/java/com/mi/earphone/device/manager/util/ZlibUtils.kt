/*
 * Compresses a byte array with a zlib Deflater, draining the output in 1 KB chunks, and returns
 * the compressed bytes; if deflating throws, it returns the input unchanged.
 */
package com.mi.earphone.device.manager.util

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.Deflater

fun zlibCompress(data: ByteArray): ByteArray? {
    val deflater = Deflater()
    deflater.reset()
    deflater.setInput(data)
    deflater.finish()
    val outputStream = ByteArrayOutputStream(data.size)
    val result = try {
        val buf = ByteArray(1024)
        // finish() above marks the input as complete, so deflate keeps producing output until
        // finished() turns true.
        while (!deflater.finished()) {
            val i = deflater.deflate(buf)
            outputStream.write(buf, 0, i)
        }
        outputStream.toByteArray()
    } catch (e: Exception) {
        e.printStackTrace()
        data
    } finally {
        try {
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    deflater.end()
    return result
}
