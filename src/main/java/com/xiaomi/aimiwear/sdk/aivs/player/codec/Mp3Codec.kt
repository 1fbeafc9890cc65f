/*
 * Runs each chunk through an MPG123 decoder on its own thread and returns everything the decoder
 * yields as little-endian 16-bit bytes. start must run first, since the decoder stays null until
 * then; stop calls b on it.
 */
package com.xiaomi.aimiwear.sdk.aivs.player.codec

import com.xiaomi.aimiwear.sdk.aivs.net.wss.intercept.IIntercept
import com.xiaomi.aimiwear.sdk.base.log.aiLogd
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext
import me.renranex.libmpg123.MPG123

class Mp3Codec : IIntercept {

    private var decoder: MPG123? = null

    /**
     * A single dedicated thread, so concurrent intercept calls reach the shared decoder one at a
     * time.
     */
    @OptIn(ExperimentalCoroutinesApi::class, ObsoleteCoroutinesApi::class)
    private val coroutineContext = newSingleThreadContext("Mp3Codec")

    override suspend fun intercept(data: ByteArray): ByteArray {
        aiLogd(TAG) { "intercept:${data.size}" }
        return withContext(coroutineContext) {
            var outBuffer: ByteArray = byteArrayOf()

            decoder?.c(data, data.size)
            // The loop calls k until it returns null or an empty array. With a null decoder it
            // stops at once, and an empty array is returned.
            var isNotEndOfStream = true
            while (isNotEndOfStream) {

                decoder?.k()?.takeIf { it.isNotEmpty() }?.let {
                    // little-endian 16-bit PCM
                    val byteArray = ByteArray(it.size * 2)
                    var index = 0
                    // Low byte first: 0x1234 gives 0x34 then 0x12, and -2 gives 0xFE then 0xFF.
                    it.forEach { v ->
                        byteArray[index] = (v.toInt() and 0xff).toByte()
                        byteArray[index + 1] = (v.toInt() shr 8 and 0xff).toByte()
                        index += 2
                    }
                    outBuffer += byteArray
                } ?: let {
                    // end of stream
                    isNotEndOfStream = false
                }
            }

            aiLogd(TAG) {
                "intercept done:${outBuffer.size},${decoder?.e()},${decoder?.g()}"
            }
            return@withContext outBuffer
        }
    }

    override fun start() {
        aiLogd(TAG) { "init" }

        decoder = MPG123()
    }

    override fun stop() {
        aiLogd(TAG) { "stop" }

        decoder?.b()
    }

    companion object {
        private const val TAG = "Mp3Codec"
    }
}
