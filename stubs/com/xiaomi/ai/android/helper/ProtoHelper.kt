// Stand-in for the speech SDK's upload framing: an image chunk goes out as a JSON header line (format, size, chunk index, last flag) followed by its bytes.
package com.xiaomi.ai.android.helper

object ProtoHelper {
    class Image(private val format: String, private val width: Int, private val height: Int) {
        fun pack(bytes: ByteArray?, index: Int, isLast: Boolean): ByteArray {
            val header = "{\"format\":\"$format\",\"width\":$width,\"height\":$height,\"index\":$index,\"last\":$isLast}\n"
            return header.toByteArray() + (bytes ?: ByteArray(0))
        }
    }
}
