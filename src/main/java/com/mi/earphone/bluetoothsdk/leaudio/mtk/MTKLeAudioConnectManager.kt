/*
 * Decides whether Bluetooth devices count as LE audio and which side of a dual-mode device to
 * drop, using the address mappings from the leaudio helpers. All callers share one instance, so
 * mLeAudioActiveDevice and the address sets are shared state. handleDualDevice posts the address
 * to delete on the "OnLeAudioDeleteDevice" bus channel. isLeAudioActiveDevice first tries
 * isLc3DeviceActive, which reads the filtered system list and a stored flag per BR address, then
 * falls back to the remembered active device.
 */
package com.mi.earphone.bluetoothsdk.leaudio.mtk

import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import com.mi.earphone.bluetoothsdk.cache.BluetoothPreference
import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectManager
import com.mi.earphone.bluetoothsdk.leaudio.*
import com.mi.earphone.bluetoothsdk.util.logi
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.common.bus.LiveDataBus

public class MTKLeAudioConnectManager {

    companion object {

        /**
         * Reading instance loads SingletonHolder, so the single object is built on first use.
         */
        val instance: MTKLeAudioConnectManager = SingletonHolder.holder
    }

    var mLeAudioActiveDevice: BluetoothDevice? = null

    // 记录所有mma回连过来的LEBR地址
    val mDeviceBrAddressSet = HashSet<String>()

    // 记录所有mma回连过来的LE地址
    val mDeviceLeAddressSet = HashSet<String>()

    object SingletonHolder {
        val holder = MTKLeAudioConnectManager()
    }

    /**
     * Maps the given address and each connected address through findBrAddress and returns true on
     * the first non-empty match; a null or empty connection list gives false.
     */
    private fun isFirstLeDeviceConnected(leAddress: String): Boolean {
        val connectedDevice = BluetoothConnectManager.instance.getConnectDevices()
        if (connectedDevice.isNullOrEmpty()) {
            return false
        }
        leAudioLogd("connectedDevice = $connectedDevice")
        connectedDevice.forEach { bluetoothExt ->
            val brAddress = findBrAddress(bluetoothExt.address)
            val newLeAddress = findBrAddress(leAddress)
            if (!TextUtils.isEmpty(brAddress) && brAddress == newLeAddress) {
                return true
            }
        }
        return false
    }

    /**
     * Needs an address that maps to a non-empty BR address. It then returns true if the filtered
     * system LE list contains the device (BluetoothDevice equality is by address), otherwise the
     * Lc3 flag saved for that BR address, with no saved value counting as false.
     */
    private fun isLc3DeviceActive(bluetoothDevice: BluetoothDevice): Boolean {
        val macAddress = bluetoothDevice.address
        if (TextUtils.isEmpty(macAddress)) {
            return false
        }
        val brAddress = findBrAddress(macAddress)
        if (TextUtils.isEmpty(brAddress)) {
            return false
        }
        val btList: List<BluetoothDevice> = getFilterSystemConnectedLeDeviceList()
        var isLc3Enable: Boolean = btList.contains(bluetoothDevice);
        if (!isLc3Enable) {
            isLc3Enable = BluetoothPreference.getConnectLc3(brAddress) ?: false

        }
        leAudioLogi("isLeAudioActiveDevice: isLc3Enable = $isLc3Enable,address=${bluetoothDevice.address}")
        return isLc3Enable
    }

    /**
     * Keeps, in order, the system-connected devices that pass both isLeDevice and
     * isSystemRealConnectedLeDevice.
     */
    fun getFilterSystemConnectedLeDeviceList(): List<BluetoothDevice> {
        val systemConnectedCLeDevice =
            BluetoothConnectManager.instance.getSystemConnectBtDevices()
        if (systemConnectedCLeDevice.isEmpty()) {
            return emptyList()
        }
        val filterLeDeviceList: MutableList<BluetoothDevice> = mutableListOf()
        systemConnectedCLeDevice.forEach { bluetooth ->
            val address = bluetooth.address
            if (isLeDevice(address)) {
                if (isSystemRealConnectedLeDevice(address)) {
                    filterLeDeviceList.add(bluetooth)
                }
            }
        }
        leAudioLogi("getFilterSystemConnectedLeDevice : filterLeDeviceList = ${filterLeDeviceList.joinToString()}")
        return filterLeDeviceList
    }

    /**
     * Returns true only for an LE audio device whose sibling is already connected, so the caller
     * skips it. The other dual-mode paths post an address to delete and return false, and a device
     * that is not dual-mode also returns false.
     */
    fun handleDualDevice(connectBluetoothExt: BluetoothDeviceExt): Boolean {
        val address = connectBluetoothExt.address
        leAudioLogd("handleDualDevice: address = $address")
        if (!isDualModeDevice(address)) {
            logi("handleDualDevice: device is not dual mode")
            return false
        }
        leAudioLogi("handleDualDevice: start handle dual mode device")
        if (connectBluetoothExt.isLeAudioDevice()) {
            // This is set before the duplicate check, so an ignored second LE connection is still
            // marked.
            if (!connectBluetoothExt.isUseMmaService) {
                connectBluetoothExt.isUseMmaService = true
            }
            if (isFirstLeDeviceConnected(address)) {
                leAudioLogd("handleDualDevice: the first le device connected, ignored the second")
                return true
            }
            val brAddress = findBrAddress(address)
            leAudioLogd("handleDualDevice: brAddress = $brAddress")
            val leAddress = findLeAddress(brAddress)
            // 删除双模设备的LE
            val noConnectedAnotherLeDevice = getNoConnectedAnotherLeDevice(leAddress)
            // For BR address AA and other LE address BB the payload is "AA;BB", while the else
            // branch posts one address, so receivers see both shapes.
            LiveDataBus.get()
                .with("OnLeAudioDeleteDevice")
                .postValue(brAddress + ";" + noConnectedAnotherLeDevice)
        } else {
            // 删除双模设备的BR
            LiveDataBus.get()
                .with("OnLeAudioDeleteDevice")
                .postValue(findLeAddress(address))
        }
        return false
    }

    fun isLeAudioActiveDevice(bluetoothDevice: BluetoothDevice?): Boolean {
        if (bluetoothDevice == null) {
            return false
        }
        if (isLc3DeviceActive(bluetoothDevice)) {
            return true
        }
        // The fallback matches when the active device's address maps through findLeAudioBrAddress
        // to exactly this device's address.
        val activeDevice = mLeAudioActiveDevice ?: return false
        val leBrAddress = findLeAudioBrAddress(activeDevice.address)
        leAudioLogi("isLeAudioActiveDevice: leBrAddress = $leBrAddress")
        return leBrAddress == bluetoothDevice.address
    }

    /**
     * True when the dual-mode address maps to a different non-empty BR address, or else when any
     * recorded LE entry contains it as a substring.
     */
    fun isLeDevice(address: String?): Boolean {
        if (address == null || !isDualModeDevice(address)) {
            return false
        }
        val findBrAddress = findBrAddress(address)
        if (!TextUtils.isEmpty(findBrAddress) && address != findBrAddress) {
            return true
        }
        for (le in mDeviceLeAddressSet) {
            if (le.contains(address)) {
                return true
            }
        }
        return false
    }


}
