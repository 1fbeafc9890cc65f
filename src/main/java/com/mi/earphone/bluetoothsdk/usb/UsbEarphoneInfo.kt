/*
 * Parcelable holder of a USB earphone's identity, color, version and mode fields, together with
 * the OtherDeviceInfo it is reached through.
 */
package com.mi.earphone.bluetoothsdk.usb

import android.os.Parcelable
import com.xiaomi.aivsbluetoothsdk.db.OtherDeviceInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class UsbEarphoneInfo(
    var pid: Int?,
    var vid: Int?,
    var deviceName: String?,
    var colorType: Int?,
    var address: String?,
    var version: String?,
    var usbVersion: String?,
    var usbMode: Int?,
    val usbDeviceInfo: OtherDeviceInfo?
) : Parcelable {

    /**
     * Fills placeholder values (0 for pid and vid, -1 for colorType and usbMode, empty strings
     * elsewhere) so that only the device info is needed up front.
     */
    constructor(usbDeviceInfo: OtherDeviceInfo?) : this(
        0, 0, "", -1, "", "", "", -1, usbDeviceInfo
    )

}
