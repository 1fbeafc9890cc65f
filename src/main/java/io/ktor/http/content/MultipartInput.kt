/*
 * Wraps a suspending ByteReadChannel as ktor's blocking Input. Each fill runs under runBlocking,
 * so the caller waits until the channel gives data, and the bytes pass through a pooled array
 * before being copied into the Input's memory. Closing the Input cancels the channel.
 */
package io.ktor.http.content

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.bits.copyTo
import io.ktor.utils.io.cancel
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.pool.useInstance
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.runBlocking

/**
 * Blocking [Input] that fills its buffers from a [ByteReadChannel]
 */
private class MultipartInput(private val channel: ByteReadChannel) : Input() {
    override fun closeSource() {
        channel.cancel()
    }

    override fun fill(destination: Memory, offset: Int, length: Int): Int {
        return runBlocking {
            ByteArrayPool.useInstance { buffer ->
                val toRead = minOf(length, buffer.size)
                // readAvailable gives -1 at end of channel, and clamping it to 0 makes fill report
                // that nothing was read.
                val partRead = channel.readAvailable(buffer, 0, toRead).coerceAtLeast(0)
                ByteBuffer.wrap(buffer, 0, partRead)
                    .slice()
                    .order(ByteOrder.BIG_ENDIAN)
                    .let { Memory(it) }
                    .copyTo(destination, 0, partRead, offset)
                partRead
            }
        }
    }
}
