/*
 * Reads device records from the system Bluetooth content provider at a fixed URI and turns each
 * row into an MTKLeAudioDeviceInfo. The query asks for four columns, with no selection or sort
 * order. Failures are logged rather than thrown.
 */
package com.mi.earphone.bluetoothsdk.leaudio.mtk

import android.net.Uri
import com.mi.earphone.bluetoothsdk.leaudio.leAudioLoge
import com.xiaomi.fitness.common.extensions.getApplication

public class MTKLeAudioDeviceInfoProvider {
    companion object {
        private const val DEVICE_MAC = "deviceMac"
        private const val EDR_MAC = "edrMac"
        private const val ID = "id"
        private const val MMA_TYPE = "mmaType"

        private const val AUTHORITY = "com.android.bluetooth.ble.app.headsetdata.provider"
        private const val MMA_DEVICE_INFO_TABLE_MATCH = "mmadeviceinfo"

        private val URI_MMA_DEVICE_INFO = Uri.parse("content://$AUTHORITY/$MMA_DEVICE_INFO_TABLE_MATCH")

    }
    /**
     * 从系统蓝牙的 ContentProvider 查询所有设备信息
     * */
    fun queryLeAudioDeviceInfo(): List<MTKLeAudioDeviceInfo> {
        val deviceInfoList = mutableListOf<MTKLeAudioDeviceInfo>()
        try {
            val cursor = getApplication().contentResolver.query(
                URI_MMA_DEVICE_INFO,
                arrayOf(
                    ID,
                    DEVICE_MAC,
                    EDR_MAC,
                    MMA_TYPE
                ),
                null, null, null
            )
            // A null cursor ends the loop at once, so the method returns an empty list.
            while (cursor?.moveToNext() == true) {
                // getColumnIndex returns -1 for a column the provider lacks, and such a field is
                // filled with an empty string below, so the row is still kept.
                val id = cursor.getColumnIndex(ID)
                val deviceMac = cursor.getColumnIndex(DEVICE_MAC)
                val edrMac = cursor.getColumnIndex(EDR_MAC)
                val mmaType = cursor.getColumnIndex(MMA_TYPE)

                val deviceInfo = MTKLeAudioDeviceInfo(
                    id = if (id >= 0) cursor.getString(id) else "",
                    bleMac = if (deviceMac >= 0) cursor.getString(deviceMac) else "",
                    edrMac = if (edrMac >= 0) cursor.getString(edrMac) else "",
                    mmaType = if (mmaType >= 0) cursor.getString(mmaType) else ""
                )
                deviceInfoList.add(deviceInfo)
            }
            cursor?.close()
        } catch (e: Exception) {
            // Any exception while querying or reading is logged, and the rows already added are
            // still returned.
            leAudioLoge("queryLeAudioDeviceInfo error=$e")
        }
        return deviceInfoList
    }
}
