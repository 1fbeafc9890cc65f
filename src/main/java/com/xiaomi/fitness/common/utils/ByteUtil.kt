package com.xiaomi.fitness.common.utils

import java.nio.ByteBuffer

object ByteUtil {

    @JvmStatic
    fun byteToInt(b: Byte): Int = b.toInt() and 0xFF

    @JvmStatic
    fun shortToInt(s: Short): Int = s.toInt() and 0xFFFF

    @JvmStatic
    fun getIntFor4Bytes(buffer: ByteBuffer): Long = buffer.getInt().toLong() and 0xFFFFFFFFL

    /** Extension forms of the readers above, for callers that import them from ByteUtil. */
    @JvmName("byteToIntExt")
    fun Byte.byteToInt(): Int = byteToInt(this)

    @JvmName("shortToIntExt")
    fun Short.shortToInt(): Int = shortToInt(this)

    @JvmName("getIntFor4BytesExt")
    fun ByteBuffer.getIntFor4Bytes(): Long = getIntFor4Bytes(this)

    @JvmName("byteToStringExt")
    fun ByteArray?.byteToString(): String = byteToString(this)

    /** Reads up to four bytes as an int, big-endian unless [bigEndian] is false. */
    @JvmStatic
    fun toInt(bytes: ByteArray, bigEndian: Boolean): Int {
        var value = 0
        val n = minOf(bytes.size, 4)
        for (i in 0 until n) {
            val b = byteToInt(if (bigEndian) bytes[i] else bytes[n - 1 - i])
            value = (value shl 8) or b
        }
        return value
    }

    /** Hex text of the bytes, two lower-case digits a byte; empty for null. */
    @JvmStatic
    fun byteToString(bytes: ByteArray?): String {
        if (bytes == null) return ""
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) sb.append(String.format("%02x", byteToInt(b)))
        return sb.toString()
    }

    @JvmStatic
    fun bytesToHexString(bytes: ByteArray?): String = byteToString(bytes)

    @JvmStatic
    fun toHexString(value: Int?): String = if (value == null) "null" else "0x" + Integer.toHexString(value)

    /** Reverse of [byteToString]; empty for null, empty or malformed text. */
    @JvmStatic
    fun stringToBytes(text: String?): ByteArray {
        if (text.isNullOrEmpty() || text.length % 2 != 0) return ByteArray(0)
        val out = ByteArray(text.length / 2)
        for (i in out.indices) {
            val v = text.substring(i * 2, i * 2 + 2).toIntOrNull(16) ?: return ByteArray(0)
            out[i] = v.toByte()
        }
        return out
    }

    /** Eight '0'/'1' characters for the byte, highest bit first. */
    @JvmStatic
    fun bytes2Bits(b: Byte): String {
        val s = Integer.toBinaryString(byteToInt(b))
        return "0".repeat(8 - s.length) + s
    }

    @JvmStatic
    fun bytes2Bits(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) sb.append(bytes2Bits(b))
        return sb.toString()
    }

    /** A bit string, highest bit first, as bytes (the last byte holds the lowest bits); empty if not binary. */
    @JvmStatic
    fun bits2Bytes(bits: String): ByteArray {
        if (bits.isEmpty() || bits.any { it != '0' && it != '1' }) return ByteArray(0)
        val count = (bits.length + 7) / 8
        val padded = "0".repeat(count * 8 - bits.length) + bits
        return ByteArray(count) { padded.substring(it * 8, it * 8 + 8).toInt(2).toByte() }
    }

    @JvmStatic
    fun isAllZero(bytes: ByteArray?): Boolean = bytes != null && bytes.all { it.toInt() == 0 }

    /** Splits [data] into pieces of [size] bytes, the last one shorter. */
    @JvmStatic
    fun splitArray(data: ByteArray, size: Int): List<ByteArray> {
        val out = ArrayList<ByteArray>()
        var i = 0
        while (i < data.size) {
            out.add(data.copyOfRange(i, minOf(i + size, data.size)))
            i += size
        }
        return out
    }

}
