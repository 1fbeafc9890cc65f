/*
 * Reads a DeviceModel's icon, address and connection flag once, at construction, into mutable
 * fields that later model changes do not update.
 */
package com.xiaomi.fitness.feedback.v2

import com.mi.earphone.device.manager.export.DeviceModel

class DeviceData(deviceModel: DeviceModel) {
    var iconUrl: String? = deviceModel.icon
    var macAddress: String? = deviceModel.address
    var isConnected: Boolean = deviceModel.isDeviceConnected
}
