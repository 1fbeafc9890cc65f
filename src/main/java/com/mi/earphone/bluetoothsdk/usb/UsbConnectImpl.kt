package com.mi.earphone.bluetoothsdk.usb

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UsbConnectImpl @Inject constructor() : IUsbConnect {
    /**
     * Delegates to UsbDeviceManager.getUsbDevice and ignores any value it returns.
     */
    override fun syncUsbDevice() {
        UsbDeviceManager.getUsbDevice()
    }

    override fun updateEarphoneStatus() {
        UsbDeviceManager.updateStatus()
    }
}
