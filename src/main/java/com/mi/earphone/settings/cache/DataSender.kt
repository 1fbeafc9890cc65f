/*
 * Single callback through which AudioByteManager hands over each full 4096-byte chunk.
 */
package com.mi.earphone.settings.cache

interface DataSender {
    fun send(data: ByteArray)
}
