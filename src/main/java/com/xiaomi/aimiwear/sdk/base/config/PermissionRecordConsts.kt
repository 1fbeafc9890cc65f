/*
 * Holds label strings for permissions and system switches such as GPS; each value is identical to
 * its constant's name, and all thirteen values are distinct, so no two labels can be confused.
 */
package com.xiaomi.aimiwear.sdk.base.config

object PermissionRecordConsts {
    const val Location: String = "Location"
    const val Microphone: String = "Microphone"
    const val Camera: String = "Camera"
    const val Contacts: String = "Contacts"
    const val Album: String = "Album"
    const val Storage: String = "Storage"
    const val PhoneState: String = "PhoneState"
    const val NotificationAccess: String = "NotificationAccess"
    const val Bluetooth: String = "Bluetooth"
    const val BluetoothConnect: String = "BluetoothConnect"
    const val BluetoothScan: String = "BluetoothScan"
    const val Notification = "Notification"
    const val GpsSwitch = "GpsSwitch"
}
