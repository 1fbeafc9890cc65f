/*
 * Answers device questions for the earphone SDK: bond state gated on the Android S Bluetooth
 * permissions, whether an address counts as connected, the system-connected devices narrowed to
 * classic ones, and a four-byte RCSP virtual address. The connection check takes one of two paths.
 * LE Audio addresses only need to be among the SDK's connected devices. Other addresses must also
 * be among the A2DP-connected devices. The virtual address is derived from the device ID on first
 * use, then stored in preferences and read back on later calls.
 */
package com.mi.earphone.bluetoothsdk.util

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import com.mi.earphone.bluetoothsdk.cache.BluetoothPreference
import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectManager
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.leaudio.leAudioLogi
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.utils.ByteUtil
import com.xiaomi.fitness.common.utils.DeviceUtil
import java.util.Arrays

@SuppressLint("MissingPermission")
fun getBondState(device: BluetoothDevice?): Int {
    // Returns 0 both when the S permissions are missing and when the device is null, so callers
    // cannot tell those cases from a real bond state of 0.
    return if (!isBluetoothPermissionGrantedForS()) 0 else device?.bondState ?: 0
}

fun checkDeviceConnect(address: String?): Boolean {
    var connected = false
    if (address == null) {
        return connected
    }
    val connectedDevices = IBluetoothConnect.getInstance().getConnectedDevices()
    // On the LE Audio path, A2DP is never consulted.
    if (BluetoothConnectManager.instance.isLeAudio(address)) {
        if (!connectedDevices.isNullOrEmpty()) {
            for (dExt in connectedDevices) {
                if (address == dExt.address
                    && !isM75A(dExt.vendorID, dExt.productID)){//M75A 不计为已连接
                    connected = true
                    break
                }
            }
        }
        leAudioLogi("checkDeviceConnect $address is LeDevice,connect is $connected")
        return connected
    }
    val list = IBluetoothConnect.getInstance().getConnectedDevicesA2dp()
    if (connectedDevices != null) {
        for (dExt in connectedDevices) {
            // For non-LE addresses, an empty A2DP list makes the result false even when the SDK
            // list holds the address.
            if (address == dExt.address
                && list.isNotEmpty()) {
                for (bluetoothDevice in list) {
                    if (address == bluetoothDevice.address) {
                        return true
                    }
                }
            }
        }
    }
    return false
}

@SuppressLint("MissingPermission")
@PermissionCheck
fun getConnectEdrList(): MutableList<BluetoothDevice>? {
    val systemConnectBtDevices =
        BluetoothConnectManager.instance.getSystemConnectBtDevices() as? MutableList<BluetoothDevice>
    if (!systemConnectBtDevices.isNullOrEmpty()) {
        val iterator = systemConnectBtDevices.iterator()

        while(iterator.hasNext()){
            // Dual-mode and LE-only devices are removed, and only DEVICE_TYPE_CLASSIC entries
            // remain.
            if(iterator.next().type != BluetoothDevice.DEVICE_TYPE_CLASSIC){
                iterator.remove()
            }
        }
    }
    return systemConnectBtDevices
}

fun getRCSPVirtualAddress(): ByteArray? {
    var data: ByteArray? = ByteUtil.stringToBytes(BluetoothPreference.getVirtualAddress())
    if (data == null || data.isEmpty()) {
        data = ByteArray(4)
        var deviceId = DeviceUtil.getDeviceID(getApplication())
        if (deviceId.isNullOrEmpty()) {
            deviceId = ""
        }
        // The padding guarantees at least eight characters, so the four two-character slices below
        // stay in range. For example, "ab12" plus a thirteen-digit millisecond time gives 17
        // characters.
        if (deviceId.length < 8) {
            deviceId += System.currentTimeMillis().toString()
            if (deviceId.length < 8) {
                deviceId += "00000000"
                logd("getRCSPVirtualAddress : device is 00000000")
            }
        }
        logd("getRCSPVirtualAddress : deviceId = $deviceId")
        var i = 0
        while (i < 4) {
            val sub =
                deviceId.substring(deviceId.length - (i + 1) * 2, deviceId.length - i * 2)
            data[i] = Integer.decode("0x$sub").toByte()
            i++
        }
        // Stored so that every later call returns these same bytes instead of deriving new ones
        // from a fresh timestamp.
        BluetoothPreference.setVirtualAddress(ByteUtil.byteToString(data))
    }
    logd("getRCSPVirtualAddress : bytes = ${Arrays.toString(data)}")
    return data
}

fun isS18(vid: Int, pid: Int): Boolean {
    return vid == 10007 && pid == 13500
}
