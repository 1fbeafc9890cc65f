/*
 * Bundles a device with the protocol error reported for it; either may be null.
 */
package com.mi.earphone.bluetoothsdk.constant

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError

data class OnError(val device: BluetoothDeviceExt?, val error: BaseError?)
