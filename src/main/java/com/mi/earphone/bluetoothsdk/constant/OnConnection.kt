/*
 * An event payload that wraps a single MiEarphoneDeviceInfo, which may be null.
 */
package com.mi.earphone.bluetoothsdk.constant

import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo

data class OnConnection(val miEarphoneDeviceInfo: MiEarphoneDeviceInfo?)
