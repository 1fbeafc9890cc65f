/*
 * Tracks LE audio connection state for dual-mode earphones in one shared instance and decides
 * whether a device should be treated as the LE audio (LC3) path. The two address sets are filled
 * by LeAudioConnectReceiver and read here. mDeviceLeAddressSet feeds isLeDevice, which filters the
 * system's connected devices in getFilterSystemConnectedLeDeviceList, and that list in turn feeds
 * isLc3DeviceActive and isLeAudioActiveDevice. handleDualDevice decides whether an incoming
 * connection is ignored and posts "OnLeAudioDeleteDevice" events on LiveDataBus for its listeners.
 * The sets are plain HashSets with no locking.
 */
package com.mi.earphone.bluetoothsdk.leaudio

import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import com.mi.earphone.bluetoothsdk.cache.BluetoothPreference
import com.mi.earphone.bluetoothsdk.connect.BluetoothConnectManager
import com.mi.earphone.bluetoothsdk.util.logi
import com.xiaomi.aivsbluetoothsdk.db.BluetoothDeviceExt
import com.xiaomi.fitness.common.bus.LiveDataBus

/**
 * Callers should go through instance, because the receiver reads and writes these sets only on
 * that shared object, and a separately built manager would not see them.
 */
class LeAudioConnectManager {
    /** 记录连接上mma service的le device的BR Address的集合*/
    val mDeviceBrAddressSet = HashSet<String>()
    /**
     * Filled by LeAudioConnectReceiver with the findLeAddress result for each broadcast that
     * resolves to a BR address; isLeDevice matches entries by substring.
     */
    val mDeviceLeAddressSet = HashSet<String>()
    /**
     * When set, isLeAudioActiveDevice uses it as a fallback, comparing its findLeAudioBrAddress
     * result with the queried address.
     */
    var mLeAudioActiveDevice: BluetoothDevice? = null

    companion object {
        /**
         * holder is created once, when SingletonHolder is first initialized; JVM class
         * initialization makes that single creation thread-safe.
         */
        val instance = SingletonHolder.holder
    }

    /**
     * 判断同一耳机是否已有设备连接
     */
    private fun isFirstLeDeviceConnected(brAddr: String): Boolean {
        val connectedDevice = BluetoothConnectManager.instance.getConnectDevices()
        if (connectedDevice.isNullOrEmpty()) {
            return false
        }
        leAudioLogd("connectedDevice = $connectedDevice")
        // Returns true as soon as any connected device has a non-empty findBrAddress result equal
        // to the findBrAddress result of the given address.
        for (device in connectedDevice) {
            val otherAddr = device.address
            val otherBrAddr = findBrAddress(otherAddr)
            val currLeAddr = findBrAddress(brAddr)
            if (!TextUtils.isEmpty(otherBrAddr) && otherBrAddr == currLeAddr) {
                return true
            }
        }
        return false
    }

    /**
     * A device is active LC3 when it is in the filtered system LE list; otherwise the persisted
     * LC3 flag for its BR address decides, and a missing flag counts as false. An empty address or
     * an address with no BR mapping is rejected before either check.
     */
    private fun isLc3DeviceActive(device: BluetoothDevice): Boolean {
        val address = device.address
        if (TextUtils.isEmpty(address)) {
            return false
        }
        val brAddr = findBrAddress(address)
        if (TextUtils.isEmpty(brAddr)) {
            return false
        }
        var result = getFilterSystemConnectedLeDeviceList().contains(device)
        if (!result) {
            result = BluetoothPreference.getConnectLc3(brAddr) ?: false
        }
        leAudioLogi("isLeAudioActiveDevice: isLc3Enable = $result,address=${device.address}")
        return result
    }

    /**
     * 判断是否属于重复的le audio的耳机
     * @return true,忽略le audio连接消息， false不忽略le audio连接消息
     */
    fun handleDualDevice(connectBluetoothExt: BluetoothDeviceExt): Boolean {
        // 判断连接上的设备是否来自双模耳机
        val address = connectBluetoothExt.address
        leAudioLogd("handleDualDevice: address = $address")

        // Devices that are not dual-mode are never ignored.
        if (!isDualModeDevice(address)) {
            logi("handleDualDevice: device is not dual mode")
            return false
        }
        leAudioLogi("handleDualDevice: start handle dual mode device")
        // On the LE side, mark the device as using the MMA service, then ignore it if the same
        // earphone already has a connection. On the BR side, only post the LE address so listeners
        // can drop it.
        if (connectBluetoothExt.isLeAudioDevice) {
            if (!connectBluetoothExt.isUseMmaService()) {
                connectBluetoothExt.setUseMmaService(true)
            }
            // 判断是否已经有同一耳机的 le audio 连接
            if (isFirstLeDeviceConnected(address)) {
                leAudioLogd("handleDualDevice: the first le device connected, ignored the second")
                return true
            }
            // 删除其他双模耳机的 le audio 连接
            val brAddress = findBrAddress(address)
            leAudioLogd("handleDualDevice: brAddress = $brAddress")
            // The payload joins the two values with ';', so a BR address X and a result Y give
            // "X;Y".
            val connectedLeAudioDevice = getNoConnectedAnotherLeDevice(findLeAddress(brAddress))
            // postValue delivers to observers later on the main thread, unlike the setValue used
            // by the receiver.
            LiveDataBus.get().with("OnLeAudioDeleteDevice")
                .postValue(brAddress + ";" + connectedLeAudioDevice)
        } else {
            LiveDataBus.get().with("OnLeAudioDeleteDevice")
                .postValue(findLeAddress(address))
        }
        // Every path that is not ignored returns false, so the caller still handles the connection
        // message.
        return false
    }

    /**
     * 判断是否为连接le audio的逻辑
     */
    fun isLeAudioActiveDevice(device: BluetoothDevice?): Boolean {
        if (device == null) return false

        if (isLc3DeviceActive(device)) {
            return true
        }
        // The return inside run leaves the whole function, so the final false is reached only when
        // no active device is stored.
        mLeAudioActiveDevice?.run {
            val leBrAddr = findLeAudioBrAddress(this.address)
            leAudioLogi("isLeAudioActiveDevice: leBrAddress = $leBrAddr")
            return leBrAddr == device.address
        }
        return false
    }


    /**
     * 如果是双模设备，需要根据确定是否已经建了连接，如果地址是le audio设备地址，判断br地址的建链情况
     * 某些场景可能存在只能拿到le地址的场景，需要转换为br地址，
     */
    fun isLeDevice(address: String?): Boolean {
        if (address == null) {
            return false
        }

        if (!isDualModeDevice(address)) {
            return false
        }

        // A non-empty BR mapping that differs from the address itself means the address is the LE
        // side; otherwise the recorded LE addresses decide.
        val brAddress = findBrAddress(address)
        if (!TextUtils.isEmpty(brAddress) && address != brAddress) {
            return true
        }

        // An entry counts when it contains the address as a substring, not only when the two are
        // equal.
        mDeviceLeAddressSet.forEach {
            if (it.contains(address)) {
                return true
            }
        }
        return false
    }

    object SingletonHolder {
        val holder = LeAudioConnectManager()
    }

    /**
     * 获取系统已连接的le audio设备
     */

    fun getFilterSystemConnectedLeDeviceList(): List<BluetoothDevice> {
        // Each call queries the system list afresh. A device is kept only if it passes both
        // isLeDevice and isSystemRealConnectedLeDevice, and an empty system list returns at once.
        var systemBluetoothDevice = BluetoothConnectManager.instance.getSystemConnectBtDevices()
        if (systemBluetoothDevice.isEmpty()) {
            return emptyList()
        }
        val filterLeDeviceList = mutableListOf<BluetoothDevice>()
        systemBluetoothDevice.forEach {
            val address = it.address
            if (isLeDevice(address)) {
                if (isSystemRealConnectedLeDevice(address))
                    filterLeDeviceList.add(it)
            }
        }
        leAudioLogi("getFilterSystemConnectedLeDevice : filterLeDeviceList = ${filterLeDeviceList.joinToString()}")
        return filterLeDeviceList
    }
}
