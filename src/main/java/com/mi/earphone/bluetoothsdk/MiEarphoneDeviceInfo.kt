/*
 * Presents a USB or a Bluetooth earphone through one set of accessors, with mDeviceType picking
 * which nullable source each getter reads. The secondary constructors set the type and the source
 * together; the no-arg one leaves the type at 0, which sends every getter to its else branch.
 * Equality and hashing use only the resolved address.
 */
package com.mi.earphone.bluetoothsdk

import com.mi.earphone.bluetoothsdk.usb.UsbEarphoneInfo
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

class MiEarphoneDeviceInfo {

    companion object {
        const val DEVICE_TYPE_BLUETOOTH = 1
        const val DEVICE_TYPE_USB = 2
    }

    var mDeviceType: Int = 0
    var mEarphoneStatus = 0
    var mUsbStatus = 0

    var mUsbEarphoneInfo: UsbEarphoneInfo? = null
    var mBluetoothDeviceExt: BluetoothDeviceExt? = null

    // Property forms of the getters below, as Kotlin callers read them.
    val deviceName: String @JvmName("deviceNameProp") get() = getDeviceName() ?: ""
    val address: String @JvmName("addressProp") get() = getAddress()
    val vendorId: Int @JvmName("vendorIdProp") get() = getVendorId()
    val productId: Int @JvmName("productIdProp") get() = getProductId()
    val versionName: String @JvmName("versionNameProp") get() = getVersionName()
    val colorType: Int? @JvmName("colorTypeProp") get() = getColorType()
    val usbVersionName: String @JvmName("usbVersionNameProp") get() = getUsbVersionName()

    constructor()

    constructor(usbEarphoneInfo: UsbEarphoneInfo) : this() {
        mDeviceType = DEVICE_TYPE_USB
        mUsbEarphoneInfo = usbEarphoneInfo
        // 4 is the connected status
        mUsbStatus = 4
    }

    constructor(bluetoothDeviceExt: BluetoothDeviceExt, connectStatus: Int) : this() {
        mDeviceType = DEVICE_TYPE_BLUETOOTH
        mBluetoothDeviceExt = bluetoothDeviceExt
        mEarphoneStatus = connectStatus
    }

    fun isUsbDevice(): Boolean {
        return mDeviceType == DEVICE_TYPE_USB
    }

    /**
     * Can return null when the chosen source is missing or has no name; the deviceName property
     * turns that into an empty string.
     */
    fun getDeviceName(): String? {
        return when (mDeviceType) {
            DEVICE_TYPE_USB -> mUsbEarphoneInfo?.deviceName
            DEVICE_TYPE_BLUETOOTH -> mBluetoothDeviceExt?.name
            else -> ""
        }
    }

    fun getAddress(): String {
        return when (mDeviceType) {
            DEVICE_TYPE_USB -> mUsbEarphoneInfo?.address ?: ""
            DEVICE_TYPE_BLUETOOTH -> mBluetoothDeviceExt?.address ?: ""
            else -> ""
        }
    }

    /**
     * USB needs both statuses at 4, yet the USB constructor sets only mUsbStatus, so a new USB
     * instance reads as disconnected until mEarphoneStatus is also 4. Bluetooth accepts 4 or 2.
     */
    fun isConnected(): Boolean {
        return when (mDeviceType) {
            DEVICE_TYPE_USB -> mEarphoneStatus == 4 && mUsbStatus == 4
            DEVICE_TYPE_BLUETOOTH -> mEarphoneStatus == 4 || mEarphoneStatus == 2
            else -> false
        }
    }

    /**
     * A known type with no source gives -1, but an unset type gives 0; for example,
     * MiEarphoneDeviceInfo().getVendorId() is 0.
     */
    fun getVendorId(): Int {
        return when (mDeviceType) {
            DEVICE_TYPE_USB -> mUsbEarphoneInfo?.vid ?: -1
            DEVICE_TYPE_BLUETOOTH -> mBluetoothDeviceExt?.vendorID ?: -1
            else -> 0
        }
    }

    fun getProductId(): Int {
        return when (mDeviceType) {
            DEVICE_TYPE_USB -> mUsbEarphoneInfo?.pid ?: -1
            DEVICE_TYPE_BLUETOOTH -> mBluetoothDeviceExt?.productID ?: -1
            else -> 0
        }
    }

    fun getVersionName(): String {
        return when (mDeviceType) {
            DEVICE_TYPE_USB -> mUsbEarphoneInfo?.version ?: ""
            DEVICE_TYPE_BLUETOOTH -> {
                val targetInfoResponse = mBluetoothDeviceExt?.targetInfoResponse
                if (mBluetoothDeviceExt != null && targetInfoResponse != null) {
                    targetInfoResponse.versionName ?: ""
                } else ""
            }
            else -> ""
        }
    }

    /**
     * Null when the chosen source is missing, but 0 when the type is unset.
     */
    fun getColorType(): Int? {
        return when (mDeviceType) {
            DEVICE_TYPE_USB -> mUsbEarphoneInfo?.colorType
            DEVICE_TYPE_BLUETOOTH -> mBluetoothDeviceExt?.colorType
            else -> 0
        }
    }

    /**
     * Checks only mUsbStatus, whatever the device type.
     */
    fun isUsbConnected(): Boolean {
        return mUsbStatus == 4
    }

    fun getUsbVersionName(): String {
        return mUsbEarphoneInfo?.usbVersion ?: ""
    }


    override fun equals(other: Any?): Boolean {
        if (other != null && other is MiEarphoneDeviceInfo) {
            // Same address means equal, so two instances without sources match through their empty
            // addresses; otherwise the superclass identity check decides.
            if (other.getAddress() == getAddress()) return true
            return super.equals(other)
        }
        return false
    }

    /**
     * Hashes the same address that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return getAddress().hashCode()
    }

    override fun toString(): String {
        return "MiEarphoneDeviceInfo{" +
                "deviceType=" + mDeviceType +
                ",earPhoneStatus=" + mEarphoneStatus +
                ",usbStatus=" + mUsbStatus +
                ",mUsbEarphoneInfo=" + mUsbEarphoneInfo +
                ",mBluetoothDeviceExt=" + mBluetoothDeviceExt +
                "}"
    }
}
