/*
 * Extends the exported DeviceManager contract with a suspending call that removes a stored device
 * entity.
 */
package com.mi.earphone.device.manager.manager

import com.mi.earphone.device.manager.database.DeviceEntity
import com.mi.earphone.device.manager.export.DeviceManager

interface DeviceManagerWrapper: DeviceManager {

    suspend fun removeDevice(deviceEntity: DeviceEntity)
}
