/*
 * Works the device DAO against the shared device database. It inserts three rows, renames one,
 * flags another as deleted and then deletes it, reading the rows back after each step. It checks
 * the order of the list, the new name, the delete flag, and the count that remains.
 */
package com.mi.earphone.device.manager.database

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceDaoTest {
    private fun device(address: String, time: Long) =
        DeviceEntity("ear $address", "icon", address, 0x2717, 0x5001, "cn", null, time, false)

    /** The device list is stored in device_db and read back newest first; rows are keyed by address. */
    @Test
    fun deviceListIsStoredAndReadBack() = runBlocking {
        val dao = DeviceDatabase.getInstance().deviceDao
        // The database is a singleton, so the table is cleared first to keep rows from elsewhere
        // out of the order and the count.
        dao.delete()
        dao.insertData(device("AA:01", 10))
        dao.insertData(device("AA:02", 20))
        dao.insertData(device("", 30))
        dao.renameDevice(device("AA:01", 10).apply { showName = "renamed" })
        // Newest first: AA:02 (time 20) comes before AA:01 (time 10). The row inserted at time 30
        // is not expected in the list.
        assertEquals(listOf("AA:02", "AA:01"), dao.queryAllDevices().map { it.address })
        assertEquals("renamed", dao.queryDevice("AA:01")!!.showName)

        // This only sets the flag; the row stays until deleteDevice removes it.
        dao.updateDeleteStatus(true, "AA:02")
        assertTrue(dao.queryDevice("AA:02")!!.isDelete)
        dao.deleteDevice("AA:02")
        assertNull(dao.queryDevice("AA:02"))
        // Only AA:01 remains.
        assertEquals(1, dao.queryAllDevices().size)
    }
}
