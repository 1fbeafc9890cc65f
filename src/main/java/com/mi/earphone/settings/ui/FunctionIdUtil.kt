/*
 * Top-level checks on the currently active device from DeviceManager. Each check reads
 * currentActiveDeviceModel afresh and returns false when there is no active model. The
 * deviceInfo-based checks also return false when deviceInfo is null. The LE Audio checks ask
 * IBluetoothConnect by the device address, and the USB checks read deviceInfo itself.
 */
package com.mi.earphone.settings.ui

import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.util.isN76
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance

fun isLeAudio(): Boolean {
    val deviceModel = DeviceManager.getInstance().currentActiveDeviceModel
    deviceModel?.deviceInfo?.let {
        return IBluetoothConnect.getInstance().isLeAudio(it.address)
    }
    return false
}

fun isN76LeAudio(): Boolean {
    val deviceModel = DeviceManager.getInstance().currentActiveDeviceModel
    deviceModel?.deviceInfo?.let {
        // The vendor and product id check runs first, so the Bluetooth lookup happens only for N76
        // ids.
        return isN76(it.vendorId, it.productId) && IBluetoothConnect.getInstance().isLeAudio(it.address)
    }
    return false
}

fun isShowFunction(functionId: Int): Boolean {
    val deviceModel = DeviceManager.getInstance().currentActiveDeviceModel
    // Comparing with true turns a null model into false.
    return deviceModel?.hasFunction(functionId) == true
}

fun isUsbDevice(): Boolean {
    val deviceModel = DeviceManager.getInstance().currentActiveDeviceModel
    deviceModel?.deviceInfo?.let {
        return it.isUsbDevice()
    }
    return false
}

fun isUsbDeviceLowLatency(): Boolean {
    val deviceModel = DeviceManager.getInstance().currentActiveDeviceModel
    deviceModel?.deviceInfo?.let {
        if (it.isUsbDevice()) {
            // Low latency means usbMode equals 1, and a null mUsbEarphoneInfo gives false.
            return it.mUsbEarphoneInfo?.usbMode == 1
        }
    }
    return false
}
