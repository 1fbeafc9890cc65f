/*
 * Declares Room queries on the `device` table, addressed by `address`, with both a soft delete
 * that only sets `isDelete` and hard deletes that remove rows.
 */
package com.mi.earphone.device.manager.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.xiaomi.fitness.database.BaseDao

/**
 * 数据访问对象，用于访问相关数据库的接口。
 *
 */
@Dao
interface DeviceDao: BaseDao<DeviceEntity> {
    /**
     * Most recently modified devices come first.
     */
    @Query("SELECT * FROM device ORDER BY modifyTime DESC")
    suspend fun queryAllDevices(): List<DeviceEntity>

    /**
     * Returns rows in no set order; the LiveData re-emits whenever the table changes.
     */
    @Query("SELECT * FROM device")
    fun queryAllDevicesLiveData(): LiveData<List<DeviceEntity>>?

    @Query("SELECT * FROM device where address = :address")
    suspend fun queryDevice(address: String): DeviceEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun rename(deviceEntity: DeviceEntity)

    /**
     * Rows stay in the table; none of the queries shown here filter on `isDelete`.
     */
    @Query("update device set isDelete = :isDeleted " +
            "where address = :address")
    suspend fun updateDeleteStatus(isDeleted: Boolean, address: String)

    @Query("DELETE FROM device WHERE address = :address")
    suspend fun delete(address: String)

    @Query("DELETE FROM device")
    suspend fun delete()
}
