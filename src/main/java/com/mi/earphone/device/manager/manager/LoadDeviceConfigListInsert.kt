/*
 * Turns each downloaded DeviceInfo into a DeviceConfigEntity, stores it in the config table and
 * then adds it to the in-memory DeviceInfoListCache, one item at a time in list order.
 */
package com.mi.earphone.device.manager.manager

import com.mi.earphone.device.manager.cache.DeviceInfoListCache
import com.mi.earphone.device.manager.database.DeviceConfigEntity
import com.mi.earphone.device.manager.database.DeviceDatabase
import com.mi.earphone.device.manager.model.DeviceInfo
import com.mi.earphone.device.manager.model.getPidInt
import com.mi.earphone.device.manager.model.getVidInt
import com.xiaomi.fitness.common.log.Logger

internal suspend fun DeviceManagerImpl.loadDeviceConfigListInsert(deviceInfoList: List<DeviceInfo>) {
    // Each entity is built from positional arguments, so their order must match the
    // DeviceConfigEntity constructor; vid and pid are converted by getVidInt and getPidInt.
    deviceInfoList.forEach { deviceInfo ->
        val deviceConfigEntity = DeviceConfigEntity(
            deviceInfo.model,
            deviceInfo.usb_model,
            deviceInfo.pdid,
            deviceInfo.name,
            deviceInfo.pattern,
            deviceInfo.region,
            getVidInt(deviceInfo.vid),
            getPidInt(deviceInfo.pid),
            deviceInfo.status_android,
            deviceInfo.passwd,
            deviceInfo.androidVersion,
            deviceInfo.dynamicIconList,
            deviceInfo.staticIconList,
            deviceInfo.guideIconList,
            deviceInfo.functionList,
            deviceInfo.extraInfo
        )
        Logger.i("DeviceManagerImpl", "getDeviceConfig result ${deviceInfo.pattern}")
        DeviceDatabase.getInstance().deviceConfigDao.insert(deviceConfigEntity)
        // The cache is updated only after the database insert returns, so a throwing insert skips
        // the cache as well.
        DeviceInfoListCache.getInstance().addDeviceConfigEntity(deviceConfigEntity)
    }
}
