/*
 * Room row for the device table, one per address, with extraInfo stored through DeviceConverter.
 */
package com.mi.earphone.device.manager.database

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.TypeConverters

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.device.manager.export.DeviceExtraInfoBean

@Entity(tableName = "device", primaryKeys = ["address"])
@TypeConverters(
    DeviceConverter::class
)
data class DeviceEntity(
    var showName: String,
    val icon: String,
    val address: String,
    val vid: Int,
    val pid: Int,
    val region: String,
    val extraInfo: DeviceExtraInfoBean?,
    var modifyTime: Long,
    var isDelete: Boolean
) {
    /**
     * Not persisted and outside equals/hashCode, so rows read from Room carry null here.
     */
    @Ignore
    var deviceInfo: MiEarphoneDeviceInfo? = null
}
