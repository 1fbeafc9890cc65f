/*
 * Reads the active network's capabilities from ConnectivityManager to decide whether the device is
 * online. Each of the three predicates tests one capability or transport flag and logs the result
 * when LOG_DEBUG is on. isNetWorkAvailable combines them and accepts only Wi-Fi or cellular
 * internet. isNetWorkValidated instead requires the internet capability together with the system's
 * validation flag. Null capabilities, as when no network is active, give false.
 */
package com.xiaomi.aimiwear.sdk.aivs.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

object NetWorkUtil {

    // 判断是否已经连接上网络
    @JvmStatic
    fun isNetConnected(capabilities: NetworkCapabilities): Boolean {
        // NET_CAPABILITY_INTERNET says the network is meant to reach the internet, not that this
        // has been confirmed; isNetWorkValidated adds that check.
        val value = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "NetWorkUtil", "是否已经连接到网络：$value")
        return value
    }

    // 判断连接的是否是 Wifi 网络
    @JvmStatic
    fun isWifi(capabilities: NetworkCapabilities): Boolean {
        val value = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        if (LOG_DEBUG) {
            mLogHooker?.d(
                TAG_PREFIX + "NetWorkUtil",
                "连接到 Wifi网络：$value| -------------------------"
            )
        }
        return value
    }

    //判断连接的是否是 移动流量
    @JvmStatic
    fun isCellular(capabilities: NetworkCapabilities): Boolean {
        val value = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "NetWorkUtil", "连接到的是移动数据网络：$value")
        return value
    }

    /**
     * Tries Wi-Fi first, then cellular. An active network on another transport, such as Ethernet,
     * gives false even when it has the internet capability.
     */
    fun isNetWorkAvailable(ctx: Context): Boolean {
        var manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // capabilities is null when there is no active network, and that case falls through to the
        // next check.
        var capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        if (capabilities != null) {
            if (isNetConnected(capabilities) && isWifi(capabilities)) {
                return true
            }
        }

        // The second lookup queries the active network again, so if the network changed after the
        // first check, the cellular test sees the new one.
        manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        if (capabilities != null) {
            if (isNetConnected(capabilities) && isCellular(capabilities)) {
                return true
            }
        }
        return false
    }

    /**
     * Any transport counts here, but NET_CAPABILITY_VALIDATED must be set, which the system does
     * after its connectivity probe succeeds.
     */
    fun isNetWorkValidated(ctx: Context): Boolean {
        val manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        if (capabilities != null) {
            if (isNetConnected(capabilities) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                return true
            }
        }
        return false
    }
}
