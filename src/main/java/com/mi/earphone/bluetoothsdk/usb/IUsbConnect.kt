/*
 * Contract for syncing the USB device, refreshing earphone status and deleting a device by
 * address.
 */
package com.mi.earphone.bluetoothsdk.usb

interface IUsbConnect {

    fun syncUsbDevice()

    fun updateEarphoneStatus()

    fun deleteDevice(address: String)

    companion object {
    }
}
