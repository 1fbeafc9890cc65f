/*
 * Carries one chunk of codec input with its end marker, first-stream flag and call status;
 * equality and hashing compare only the byte contents and the end flag.
 */
package com.mi.earphone.audio.codec

data class ByteData(
    val bytes: ByteArray,
    val isEnd: Boolean = false,
    val firstStream: Boolean = false,
    val callStatus: Int? = null      //数据流的通话状态
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ByteData
        if (!bytes.contentEquals(other.bytes)) return false
        return isEnd == other.isEnd
    }

    override fun hashCode(): Int {
        return 31 * bytes.contentHashCode() + isEnd.hashCode()
    }
}
