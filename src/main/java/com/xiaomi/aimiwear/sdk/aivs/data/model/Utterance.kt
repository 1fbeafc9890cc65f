/*
 * Buffers PCM byte chunks for one utterance id in an unbounded coroutine channel and counts the
 * bytes the channel accepts. sendPcmData adds each chunk and grows dataLength only when the send
 * succeeds, and frameSize turns that total into frames. Nothing here sets the two flags; they are
 * mutable fields left to callers.
 */
package com.xiaomi.aimiwear.sdk.aivs.data.model

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import kotlinx.coroutines.channels.Channel

/**
 * Represents an utterance being processed
 */
data class Utterance(
    val id: String,
    val data: Channel<ByteArray> = Channel(Channel.UNLIMITED),
    var isFinishReceived: Boolean = false,
    var isWriteDone: Boolean = false,
    var dataLength: Int = 0,
) {

    // Number of frames in the buffered data, two bytes per frame
    fun frameSize(): Int {
        // Integer division drops an odd trailing byte, so a dataLength of 3201 gives 1600 frames.
        val frameSize = dataLength / 2
        if (LOG_DEBUG) {
            mLogHooker?.d("${TAG_PREFIX}Utterance", "frameSize:$dataLength,$frameSize")
        }
        return frameSize
    }


    fun sendPcmData(pcmData: ByteArray) {
        // trySend never suspends; with an UNLIMITED channel it fails only after the channel is
        // closed, and the chunk is then dropped and not counted.
        val result = data.trySend(pcmData)
        if (result.isSuccess) {
            dataLength += pcmData.size
        } else {
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    "${TAG_PREFIX}Utterance",
                    "sendPcmData failed for utterance $id, data size: ${pcmData.size}"
                )
            }
        }
    }

    /**
     * Appends the identity hash so that two equal instances can be told apart in logs.
     */
    override fun toString(): String {
        return "Utterance(id=$id, isFinishReceived=$isFinishReceived, isWriteDone=$isWriteDone, dataLength=$dataLength)${
            System.identityHashCode(
                this
            )
        }"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Utterance) return false

        if (id != other.id) return false
        if (data != other.data) return false
        if (isFinishReceived != other.isFinishReceived) return false
        if (isWriteDone != other.isWriteDone) return false
        if (dataLength != other.dataLength) return false

        return true
    }

    /**
     * Hashes the same mutable fields that equals compares, so the value changes as data arrives.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + (if (isFinishReceived) 1 else 0)
        result = 31 * result + (if (isWriteDone) 1 else 0)
        result = 31 * result + dataLength.hashCode()
        return result
    }
}
