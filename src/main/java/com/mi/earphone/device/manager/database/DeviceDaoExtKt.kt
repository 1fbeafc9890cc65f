/*
 * Wraps DAO writes so DeviceHistroyCache follows each delete, insert and rename, touching the
 * cache only after the database call returns.
 */
package com.mi.earphone.device.manager.database

import com.mi.earphone.device.manager.cache.DeviceHistroyCache

suspend fun DeviceDao.deleteDevice(address: String) {
    delete(address)
    DeviceHistroyCache.getInstance().removeHistroy(address)
}

suspend fun DeviceDao.insertData(entity: DeviceEntity) {
    // Empty addresses are skipped, and neither store is written.
    if (entity.address.isNotEmpty()) {
        insert(entity)
        DeviceHistroyCache.getInstance().addHistroy(entity)
    }
}

suspend fun DeviceDao.renameDevice(entity: DeviceEntity) {
    rename(entity)
    DeviceHistroyCache.getInstance().addHistroy(entity)
}
