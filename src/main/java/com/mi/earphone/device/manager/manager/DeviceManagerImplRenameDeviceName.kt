/*
 * Renames a remembered device by updating its cached history entry, writing that entry through the
 * device DAO, copying the new name onto the current device model when the addresses match, and
 * then refreshing the notification.
 */
package com.mi.earphone.device.manager.manager

import com.mi.earphone.device.manager.cache.DeviceHistroyCache
import com.mi.earphone.device.manager.database.DeviceDatabase
import com.mi.earphone.device.manager.database.renameDevice
import com.mi.earphone.settings.export.SettingsPageUtil
import com.mi.earphone.settings.export.getInstance

internal suspend fun DeviceManagerImpl.renameDeviceNameWork(address: String, name: String) {
    val deviceEntity = DeviceHistroyCache.getInstance().histroyMap[address]
    // An address missing from the history cache ends the call silently, with nothing written or
    // shown.
    deviceEntity ?: return
    deviceEntity.showName = name
    val deviceDao = DeviceDatabase.getInstance().deviceDao
    deviceDao.renameDevice(deviceEntity)
    val currentDevice = this.curDeviceModel
    if (currentDevice?.address == deviceEntity.address) {
        this.curDeviceModel?.showName = name
    }
    SettingsPageUtil.getInstance().showNotification()
}
