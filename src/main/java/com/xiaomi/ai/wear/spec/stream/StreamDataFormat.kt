/*
 * Stream data formats, each mapped to an integer code in value.
 */
package com.xiaomi.ai.wear.spec.stream

enum class StreamDataFormat(val value: Int) {
    PCM(1),
    SBC(2),
    MSBC(3),
    OPUS(4),
    JPG(0x0B),
    HEIC(0x0C),
    PNG(0x0D),
}
