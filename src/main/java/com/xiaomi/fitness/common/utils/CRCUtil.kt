package com.xiaomi.fitness.common.utils

import java.util.zip.CRC32

/**
 * CRC checks of transferred data.
 */
object CRCUtil {
    /** The CRC-32 of the data as an Int (the low 32 bits). */
    fun CRC32ToInt(data: ByteArray): Int {
        val crc = CRC32()
        crc.update(data)
        return crc.value.toInt()
    }
}
