/*
 * Implements IUsbConnect as an injected singleton by passing sync and status calls straight to
 * UsbDeviceManager, while delete clears the stored earphone info only on an address match.
 */
package com.mi.earphone.bluetoothsdk.usb

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UsbConnectImpl @Inject constructor() : IUsbConnect {
    override fun syncUsbDevice() {
        UsbDeviceManager.getUsbDevice()
    }

    override fun updateEarphoneStatus() {
        UsbDeviceManager.updateStatus()
    }

    /**
     * Forgets the USB earphone when its address is the deleted one.
     */
    override fun deleteDevice(address: String) {
        // With no stored info the left side is null, which never equals the non-null address, so
        // nothing is cleared.
        if (UsbDeviceManager.mEarphoneDeviceInfo?.address == address) {
            UsbDeviceManager.mEarphoneDeviceInfo = null
        }
    }
}
