/*
 * Contract for a USB device channel: find the interface on a UsbDevice, send bytes over an open
 * connection to a chosen destination, receive messages, and stop.
 */
package com.mi.earphone.bluetoothsdk.usb

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbInterface

interface IUsbDevice {
    fun getUsbInterface(usbDevice: UsbDevice?): UsbInterface?
    fun stop()

    suspend fun sendMessage(
        usbDeviceConnection: UsbDeviceConnection, byteArray: ByteArray, destination: Int
    )

    suspend fun receiveMessage(usbDeviceConnection: UsbDeviceConnection)

    companion object {
        // Values for the destination argument of sendMessage.
        const val SEND_TO_USB: Int = 1
        const val SEND_TO_EARPHONE: Int = 2
    }
}
