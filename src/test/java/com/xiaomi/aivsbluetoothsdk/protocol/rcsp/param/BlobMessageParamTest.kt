package com.xiaomi.aivsbluetoothsdk.protocol.rcsp.param

import com.xiaomi.aivsbluetoothsdk.constant.RCSP
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Blob messages parsed from the earphone's bytes and encoded again. */
class BlobMessageParamTest {

    private fun reencode(bytes: ByteArray) = BlobMessageParam().apply { parsePacket(bytes) }.paramData

    @Test
    fun statusesWithoutTheirBitmapAreEncodedAgainWithoutIt() {
        // A breakpoint-resume transfer status of 9 bytes: no sizes, so no bitmap of blocks not received.
        assertArrayEquals(byteArrayOf(8, 0, 1, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0), reencode(byteArrayOf(8, 0, 1, 2, 0, 1, 0, 0, 0)))
        // A block status that names missing chunks (format 2) but carries no bitmap of them.
        val blockStatus = byteArrayOf(RCSP.BLOB_OPCODE_BLOCK_STATUS.toByte(), 0, 2, 0, 1, 1, 0)
        assertArrayEquals(blockStatus, reencode(blockStatus))
    }

    @Test
    fun statusesWithoutTheirBitmapAreLogged() {
        fun logged(bytes: ByteArray) = BlobMessageParam().apply { parsePacket(bytes) }.toString()
        // Transfer statuses of 4 and 6 bytes (the latter a realtime transfer) carry no bitmap of blocks not received.
        assertTrue(logged(byteArrayOf(8, 0, 1, 2)).endsWith("Blocks_Not_Received = 0x}"))
        assertTrue(logged(byteArrayOf(8, 0, 1, 2, 0, 1)).endsWith("Blocks_Not_Received = 0x}"))
        // A block status naming missing chunks (format 2) with no bitmap of them.
        assertTrue(logged(byteArrayOf(RCSP.BLOB_OPCODE_BLOCK_STATUS.toByte(), 0, 2, 0, 1, 1, 0)).endsWith("Missing_Chunks = 0x}"))
    }
}
