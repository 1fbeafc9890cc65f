package com.mi.earphone.settings.scheme

import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt

/**
 * Holds at most one Bluetooth device per scheme key, where the scheme handlers leave a device they
 * have started connecting to.
 */
object SchemeDeviceDataManager {
    const val SCHEMA_MAIN = "main"
    const val SCHEMA_RECORD_LIST = "record_list"
    private var deviceMap = mutableMapOf<String, BluetoothDeviceExt>()
    /**
     * A null device is ignored and keeps any earlier entry, while a non-null device replaces the
     * previous one.
     */
    fun set(schema: String, deviceExt: BluetoothDeviceExt?) {
        deviceExt?.let {
            deviceMap[schema] = it
        }
    }

    fun get(schema: String): BluetoothDeviceExt? {
        return deviceMap[schema]
    }

    fun reset(schema: String) {
        // Removing a key that is absent does nothing.
        deviceMap.remove(schema)
    }
}
