/*
 * A Room DAO for the device_config table. It adds to BaseDao lookups by vid and pid, a listing of
 * all rows, and a delete that clears the whole table.
 */
package com.mi.earphone.device.manager.database

import androidx.room.Dao
import androidx.room.Query
import com.xiaomi.fitness.database.BaseDao

@Dao
interface DeviceConfigDao : BaseDao<DeviceConfigEntity> {

    /**
     * A blocking version of getDeviceConfig that returns null when no row matches. Room refuses
     * such queries on the main thread by default.
     */
    @Query("SELECT * FROM device_config where vid = :vid AND pid = :pid")
    fun getDeviceConfigSync(vid:Int, pid:Int): DeviceConfigEntity?

    @Query("SELECT * FROM device_config where vid = :vid AND pid = :pid")
    suspend fun getDeviceConfig(vid:Int,pid:Int):DeviceConfigEntity?

    @Query("SELECT * FROM device_config")
    suspend fun queryAllConfig(): List<DeviceConfigEntity>?

    @Query("DELETE FROM device_config")
    suspend fun delete()
}
