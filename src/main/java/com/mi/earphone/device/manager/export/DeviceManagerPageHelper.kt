/*
 * Opens the add-device and device-list screens; the empty companion carries the instance
 * extension.
 */
package com.mi.earphone.device.manager.export

import android.content.Context

interface DeviceManagerPageHelper {
    fun jump2AddDevicePage(context: Context)

    fun jump2DeviceListPage(context: Context)

    companion object
}
