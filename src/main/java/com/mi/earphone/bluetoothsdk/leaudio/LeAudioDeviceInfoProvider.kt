/*
 * Reads MMA device info rows from a system Bluetooth content provider and maps each row to a
 * LeAudioDeviceInfo. queryLeAudioDeviceInfo is the only entry point. It queries four columns
 * through the application's ContentResolver, converts each row in order, and closes the cursor on
 * both the success and failure paths.
 */
package com.mi.earphone.bluetoothsdk.leaudio

import android.database.Cursor
import android.net.Uri
import com.xiaomi.fitness.common.extensions.getApplication

class LeAudioDeviceInfoProvider {
    companion object {
        private const val AUTHORITY = "com.android.bluetooth.ble.app.headsetdata.provider"

        private const val MMA_DEVICE_INFO_TABLE_MATCH = "mmadeviceinfo"
        private val URI_MMA_DEVICE_INFO =
            Uri.parse("content://${AUTHORITY}/${MMA_DEVICE_INFO_TABLE_MATCH}")

        private const val ID = "id"
        private const val DEVICE_MAC = "deviceMac"
        private const val EDR_MAC = "edrMac"
        private const val MMA_TYPE = "mmaType"
    }

    fun queryLeAudioDeviceInfo():List<LeAudioDeviceInfo>{
        val connectedDevices = mutableListOf<LeAudioDeviceInfo>()
        var cursor: Cursor? = null
        try {
            // The cursor is closed in the finally block.
            cursor =getApplication().contentResolver.query(
                URI_MMA_DEVICE_INFO, arrayOf(
                    ID,
                    DEVICE_MAC,
                    EDR_MAC,
                    MMA_TYPE
                ), null, null, null
            )
            // A null cursor ends the loop at once and yields an empty list.
            while (cursor?.moveToNext() == true) {
                // Column indexes are looked up for each row; a missing column gives -1, and that
                // field becomes an empty string.
                val idIndex = cursor.getColumnIndex(ID)
                val deviceIndex = cursor.getColumnIndex(DEVICE_MAC)
                val edrIndex = cursor.getColumnIndex(EDR_MAC)
                val mmaTypeIndex = cursor.getColumnIndex(MMA_TYPE)
                connectedDevices.add(
                    LeAudioDeviceInfo(
                        if (idIndex < 0) "" else cursor.getString(idIndex),
                        if (deviceIndex < 0) "" else cursor.getString(deviceIndex),
                        if (edrIndex < 0) "" else cursor.getString(edrIndex),
                        if (mmaTypeIndex < 0) "" else cursor.getString(mmaTypeIndex),
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception is logged, and the rows already read are still returned.
            leAudioLoge("queryLeAudioDeviceInfo error=$e")
        } finally {
            cursor?.close()
        }
        return connectedDevices
    }
}
