package com.mi.earphone.bluetoothsdk.usb

import oa.a_2
import oa.f_2

@f_2
class UsbConnectImpl @a_2 constructor() : IUsbConnect {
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
