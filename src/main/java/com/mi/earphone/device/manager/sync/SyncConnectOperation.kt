/*
 * Reconnects, one device at a time, the earphones that the phone's system Bluetooth already has
 * connected. syncSystemDeviceList builds a queue from system-connected and A2DP devices and tries
 * the head. Each later OnConnection event with an ending earphone status tries the next one, until
 * the queue empties or tryConnect reports a status other than 3. A new A2DP connection runs a
 * single device through the same queue, and turning the adapter off clears it. The
 * isDoingSyncDevice flag and mSyncInfoList are the shared state, used by the main-thread observers
 * and by callers.
 */
package com.mi.earphone.device.manager.sync

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import com.mi.earphone.bluetoothsdk.constant.OnAdapterStatus
import com.mi.earphone.bluetoothsdk.constant.OnConnection
import com.mi.earphone.bluetoothsdk.constant.OnSystemA2dpStatus
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.di.instance
import com.mi.earphone.bluetoothsdk.setting.ota.IOtaConfig
import com.mi.earphone.bluetoothsdk.util.checkDeviceConnect
import com.mi.earphone.device.manager.cache.DeviceHistroyCache
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import java.util.PriorityQueue

class SyncConnectOperation {

    /**
     * Volatile so callers on other threads see the value set by syncSystemDeviceList and cleared
     * by closeSync. While it is true, new system and A2DP syncs are refused.
     */
    @Volatile
    var isDoingSyncDevice = false
    /**
     * No comparator is given, so poll order follows DeviceSyncInfo's natural ordering rather than
     * insertion order.
     */
    private val mSyncInfoList = PriorityQueue<DeviceSyncInfo>()

    companion object {

        const val TAG = "SyncConnectOperation"

        val instance: SyncConnectOperation = Singleton.holder
    }

    object Singleton {
        val holder = SyncConnectOperation()
    }

    /**
     * The observers are registered once, on the main thread, and never removed, so they last as
     * long as the singleton.
     */
    init {
        main {
            LiveDataBus.get().with("OnConnection", OnConnection::class.java).observeForever {
                if (isDoingSyncDevice) {
                    Logger.i(TAG, it.miEarphoneDeviceInfo.toString())
                    // Only an ending status moves on to the next queued device, and other status
                    // events are ignored.
                    if (hasConnectResult(it.miEarphoneDeviceInfo?.mEarphoneStatus)) {
                        syncConnect()
                    }
                }
            }
            LiveDataBus.get().with("OnSystemA2dpStatus", OnSystemA2dpStatus::class.java).observeForever {
                if (it.status == BluetoothProfile.STATE_CONNECTED) {
                    syncA2dpDevice(it.device)
                }
            }
            LiveDataBus.get().with("OnAdapterStatus", OnAdapterStatus::class.java).observeForever {
                if (!it.enable && isDoingSyncDevice) {
                    closeSync()
                }
            }
        }
    }

    private fun canSync(): Boolean {
        return mSyncInfoList.isNotEmpty()
    }

    private fun closeSync() {
        Logger.i(TAG, "closeSync")
        mSyncInfoList.clear()
        isDoingSyncDevice = false
    }

    private fun filterSyncList() {
        val syncList = getSyncList()
        initSyncInfoList(syncList)
    }

    private fun getSyncList(): List<BluetoothDevice> {
        val systemConnectDevice = IBluetoothConnect.instance.getSystemConnectDevice()
        // A null result becomes an empty list. The list is mutated below to drop devices already
        // taken from the system list.
        val connectedDevicesA2dp =
            IBluetoothConnect.instance.getConnectedDevicesA2dp() as? MutableList<BluetoothDevice> ?: mutableListOf()
        val syncList: MutableList<BluetoothDevice> = mutableListOf()
        // Example: system [A, B], A2DP [B, C], with A already connected in the app. A is skipped,
        // B is added and removed from the A2DP list, then C is added, giving [B, C].
        systemConnectDevice.forEach {
            if (checkDeviceConnect(it.address) || DeviceHistroyCache.getInstance().mDisConnectAddrList.contains(it.address)) {
                return@forEach
            }
            syncList.add(it)
            connectedDevicesA2dp.remove(it)
        }
        connectedDevicesA2dp.forEach {
            if (checkDeviceConnect(it.address) || DeviceHistroyCache.getInstance().mDisConnectAddrList.contains(it.address)) {
                return@forEach
            }
            syncList.add(it)
        }
        Logger.i(TAG, "getSyncList $syncList")
        return syncList
    }

    // Earphone statuses that end the current connect attempt
    private fun hasConnectResult(status: Int?): Boolean {
        return status == 4 || status == 2
                || status == 5 || status == 0
                || status == 9
    }

    private fun initSyncInfoList(syncList: List<BluetoothDevice>) {
        val histroyList = DeviceHistroyCache.getInstance().getHistroyList()
        syncList.forEach {
            val deviceSyncInfo = DeviceSyncInfo().apply {
                setBluetoothDevice(it)
                setSppDirectly(true)
                setBleConnect(false)
                // The entry is marked as history when any cached history entry has the same
                // address.
                setHistroy(histroyList.find { cacheInfo ->
                    cacheInfo.address == it.address
                } != null)
            }
            mSyncInfoList.add(deviceSyncInfo)
            Logger.i(TAG, "initSyncInfoList $deviceSyncInfo")
        }
    }

    private fun isCanConnect(syncInfo: DeviceSyncInfo): Boolean {
        return (syncInfo.isSppDirectly || syncInfo.isConnectBle) && syncInfo.bluetoothDeviceExt != null
    }

    private fun syncA2dpDevice(bluetoothDevice: BluetoothDevice?) {
        if (bluetoothDevice == null) {
            return
        }
        // Each guard returns early: a sync already running, an OTA in progress, another connect
        // underway or the device already connected all stop the attempt.
        if (isDoingSyncDevice) {
            Logger.i(TAG, "isDoingSyncDevice")
            return
        }
        val otaConfig: IOtaConfig? = IDeviceSetting.getInstance().getOtaConfig(null)
        if (otaConfig != null && otaConfig.isOtaing(null)) {
            Logger.i(TAG, "syncA2dpDevice isOtaing")
            return
        }
        if (IBluetoothConnect.instance.isConnecting()) {
            Logger.i(TAG, "syncA2dpDevice isConnecting")
            return
        }
        if (checkDeviceConnect(bluetoothDevice.address)) {
            Logger.i(TAG, "syncA2dpDevice isConnected")
            return
        }
        val syncList = listOf(bluetoothDevice)
        Logger.i(TAG, "syncA2dpDevice ${bluetoothDevice.address}")
        initSyncInfoList(syncList)
        // isDoingSyncDevice is not set here, so the OnConnection observer does not advance the
        // queue after this attempt.
        syncConnect()
    }

    private fun syncConnect() {
        if (canSync()) {
            // poll removes the head. An entry that fails isCanConnect is dropped with no connect
            // attempt.
            val syncInfo = mSyncInfoList.poll()
            Logger.i(TAG, "syncConnect $syncInfo")
            if (isCanConnect(syncInfo!!)) {
                DeviceManager.getInstance()
                    .tryConnect(syncInfo.bluetoothDeviceExt!!, object : IBluetoothConnect.JudgeConnectCallBack {
                        override fun canConnect(status: Int) {
                            // Any status other than 3 ends the sync run
                            if (status != 3) {
                                closeSync()
                            }
                        }
                    })
            }
        } else {
            // An empty queue ends the run and clears the flag.
            closeSync()
        }
    }


    fun syncSystemDeviceList() {
        // Without LE Audio ready the run does not start and the flag stays unchanged.
        if (!IBluetoothConnect.instance.isBluetoothLeAudioInitComplete()) {
            Logger.i(TAG, "syncSystemDeviceList stop because BluetoothLeAudio isn't init")
            return
        }
        if (isDoingSyncDevice) {
            Logger.i(TAG, "isDoingSyncDevice")
            return
        }
        // The flag is set before the list is built, so the OnConnection observer treats later
        // status events as part of this run.
        isDoingSyncDevice = true
        filterSyncList()
        syncConnect()
    }

}
