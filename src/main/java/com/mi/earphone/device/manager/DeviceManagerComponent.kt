/*
 * Startup component for device management that wires cache resets to region and account changes,
 * loads the device config list, and starts the Bluetooth engine once privacy consent is present.
 * The engine receives a config object whose callbacks answer from the device info and history
 * caches, and these callbacks trigger system device list syncs. If consent is missing at startup,
 * a preference listener starts the engine later, when consent turns true.
 */
package com.mi.earphone.device.manager

import com.mi.earphone.bluetoothsdk.config.IBluetoothEngineConfig
import com.mi.earphone.bluetoothsdk.di.IBluetoothConnect
import com.mi.earphone.bluetoothsdk.di.instance
import com.mi.earphone.device.manager.cache.DeviceHistroyCache
import com.mi.earphone.device.manager.cache.DeviceInfoListCache
import com.mi.earphone.device.manager.database.DeviceDatabase
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.device.manager.util.DevicePreference
import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.component.AppComponent
import com.xiaomi.fitness.component.ComponentTask

@AppComponent(namespace = "device_manager")
class DeviceManagerComponent {

    @ComponentTask(notEarlierThan = 4, notLaterThan = 4)
    fun init() {

        // 地区变化监听
        RegionManager.getInstance()
            .addRegionChangeListener { old, new ->
                Logger.i(
                    "DeviceManager", "regionChangeListener  old:$old new:$new"
                )
                // A region change clears the config and device tables and zeroes the stored modify
                // time together, on an IO thread, so the table contents and the timestamp are
                // reset as one step.
                io {
                    DeviceDatabase.getInstance().deviceConfigDao.delete()
                    DeviceDatabase.getInstance().deviceDao.delete()
                    DevicePreference.LAST_MODIFY_TIME = 0
                }
            }
        // 帐号变化监听
        AccountManager.getInstance()
            .addAccountListener { isLogin ->
                Logger.i("DeviceManager", "AccountListener isLogin $isLogin")
                // Only a login zeroes the modify time; a logout leaves it as is.
                if (isLogin) {
                    DevicePreference.LAST_MODIFY_TIME = 0
                }
            }
        // The config list is requested before the engine can start, and the engine callbacks below
        // read DeviceInfoListCache.
        DeviceManager.getInstance().loadDeviceConfigList()
        RegionPreference.run {
            // The engine starts at once only when consent was already given; otherwise it waits
            // for the preference listener below.
            if (PRIVACY_AGREE) {
                initBluetoothEngine()
            }

            registerOnSharedPreferenceChangeListener { sharedPreferences, key ->
                when (key) {
                    "key_privacy_agree" -> {
                        // Fires on any change to the consent key; the engine starts only when
                        // consent is granted, so initBluetoothEngine may run more than once.
                        if (PRIVACY_AGREE) {
                            initBluetoothEngine()
                        }
                    }

                    else -> {}
                }

            }
        }

    }

    private fun initBluetoothEngine() {
        IBluetoothConnect.instance.initBluetoothEngine(object :
            IBluetoothEngineConfig {
            // A device is reported as showable only when a config entry exists for its vid and pid
            // pair.
            override fun isSupportShowDevice(vid: Int, pid: Int): Boolean {
                return DeviceInfoListCache.getInstance().getDeviceConfigEntity(vid, pid) != null
            }

            override fun isFirstBleConnect(address: String): Boolean {
                // Answers true when the address is already a key in the history map.
                return DeviceHistroyCache.getInstance().histroyMap.containsKey(address)
            }

            override fun getConnectChannel(
                vid: Int,
                pid: Int
            ): Int {
                val deviceConfigEntity = DeviceInfoListCache.getInstance().getDeviceConfigEntity(vid,pid)
                // Falls back to 1 when there is no config entry, no extra_info, or no connChannel
                // value.
                return deviceConfigEntity?.extra_info?.connChannel ?: 1
            }

            override fun getConnectChannelType(vid: Int, pid: Int): Int {
                val deviceConfigEntity = DeviceInfoListCache.getInstance().getDeviceConfigEntity(vid,pid)
                // Falls back to 2 when the entry, its extra_info or connType is missing.
                return deviceConfigEntity?.extra_info?.connType ?: 2
            }

            override fun getMiuiQuickLinkVersion(vid: Int, pid: Int): Int? {
                val deviceConfigEntity = DeviceInfoListCache.getInstance().getDeviceConfigEntity(vid,pid)
                // Gives null when no config entry or extra_info exists, leaving the choice to the
                // engine.
                return deviceConfigEntity?.extra_info?.miuiQuickLinkVersion
            }

            override fun onServiceConnectionStatus(profile: Int, status: Int) {
                // The system device list is synced only when profile and status are both 1; any
                // other pair is ignored.
                if (profile == 1 && status == 1) {
                    DeviceManager.getInstance().syncSystemDeviceList()
                }
            }

            override fun bluetoothLeAudioInitComplete() {
                Logger.i("DeviceManagerImpl", "BluetoothLeAudio init completed ")
                DeviceManager.getInstance().syncSystemDeviceList()
            }

        })

    }

}
