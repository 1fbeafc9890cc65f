/*
 * Wraps a nearby-discovery client so that one Bluetooth address can be registered for connection
 * listening once the SDK reports that it is ready. initSdk hands the client a callback that mostly
 * logs. That callback's onSdkState sets readiness and, if an address arrived too early, replays it
 * through setConnectionListenerConfig. Callers may therefore call setConnectionListenerConfig
 * before or after initSdk, because the address waits in mCurrentMac until a ready state arrives.
 */
package com.mi.earphone.keepalive.miui

import android.bluetooth.le.ScanResult
import com.android.bluetooth.ble.app.MiuiNearbyScanInfoV2
import com.mi.earphone.keepalive.macPrint
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.mms.nearby.discovery.DiscoveryClient
import com.xiaomi.mms.nearby.discovery.NearbyCallback

/**
 * @brief 实现了 Miui 设备蓝牙保活。

 * 使用方式为：
 * ```
 * MiuiKeepAliveManager.setConnectionListenerConfig(macAddress)
 * ```
 */
object MiuiKeepAliveManager {

    /**
     * 是否初始化成功
     */
    var isInitSuccess = false

    /**
     * Holds the address only while the SDK is not ready. It is not cleared after it has been
     * registered.
     */
    internal var mCurrentMac: String? = null

    private val mDiscoveryClient: DiscoveryClient by lazy {
        gc.DiscoveryClientFactory.create(getApplication())
    }

    private val mNearbyCallback: NearbyCallback by lazy { getMyNearbyCallback() }

    internal fun getMyNearbyCallback(): NearbyCallback {
        return object: NearbyCallback() {
            override fun onDeviceFound(scanResult: ScanResult,
                                       miuiNearbyScanInfoV2: MiuiNearbyScanInfoV2) {
                Logger.i("keep_alive", "onDeviceFound ${scanResult.device}")
            }

            override fun onScanStart() {
                Logger.i("keep_alive", "onScanStart")
            }

            override fun onScanStop() {
                Logger.i("keep_alive", "onScanStop")
            }

            override fun onSdkState(sdkState: Int) {
                Logger.i("keep_alive", "onSdkState $sdkState")
                // Only state 0 counts as ready. Any other value resets readiness, so later calls
                // go back to caching the address.
                isInitSuccess = sdkState == 0
                if (isInitSuccess && !mCurrentMac.isNullOrEmpty()) {
                    setConnectionListenerConfig(mCurrentMac)
                }
            }
        }
    }

    fun initSdk() {
        mDiscoveryClient.init(mNearbyCallback)
    }

    /**
     * SDK 尚未初始化成功时先缓存地址，初始化成功后再注册监听
     * @param deviceMac 蓝牙地址
     */
    fun setConnectionListenerConfig(deviceMac: String?) {
        if (deviceMac == null) {
            return
        }
        // While the SDK is not ready, a newer address overwrites an older cached one, so only the
        // last address is replayed.
        if (!isInitSuccess) {
            mCurrentMac = deviceMac
            return
        }
        // Clearing first leaves only this address registered by this code. The service name passed
        // next is the same string as MiuiNearByService.SERVICE_ACTION.
        mDiscoveryClient.clearConnectionListenerConfig()
        val result = mDiscoveryClient.setConnectionListenerConfig(
            deviceMac, "com.mi.earphone.device.manager.MiuiNearByService"
        )
        Logger.i("keep_alive", "${deviceMac.macPrint()} setConnectionListenerConfig $result")
    }
}
