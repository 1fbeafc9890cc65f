/*
 * Tracks internet reachability through the system ConnectivityManager and passes changes on to
 * listeners stored by string key. init must supply the ConnectivityManager first. One system
 * NetworkCallback is registered when the first listener is added and unregistered when the last
 * one is removed. On each system event the active network is checked again, and listeners hear
 * true or false only when that state agrees with the event.
 */
package com.xiaomi.ai.capability.monitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import com.xiaomi.ai.capability.log.SmartLog
import java.util.concurrent.ConcurrentHashMap

object  NetworkMonitor {
    private const val TAG = "NetworkMonitor"

    interface NetworkChangedListener {
        fun onChange(available: Boolean)
    }

    private var cm: ConnectivityManager? = null
    /**
     * Keyed by a caller-chosen string; adding an existing key replaces that listener instead of
     * adding a second one.
     */
    private val cbMap = ConcurrentHashMap<String, NetworkChangedListener>()
    /**
     * Only networks that offer internet and have passed validation trigger the system callback.
     */
    private val req =
        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED).build()
    private val cb = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            SmartLog.i(TAG, "NetworkCallback onAvailable")
            // The network passed in is ignored; listeners hear true only if the active network
            // reports connected at this moment.
            if (isNetworkAvailable()) {
                cbMap.forEach {
                    SmartLog.i(TAG, "notify network change: available, ${it.key}")
                    it.value.onChange(true)
                }
            }
        }

        override fun onLost(network: Network) {
            SmartLog.i(TAG, "NetworkCallback onLost")
            // Losing a network that is not the active one leaves the active connection up, so no
            // listener is notified.
            if (!isNetworkAvailable()) {
                cbMap.forEach {
                    SmartLog.i(TAG, "notify network change: lost, ${it.key}")
                    it.value.onChange(false)
                }
            }
        }
    }

    fun isNetworkAvailable(): Boolean = isNetworkAvailable(getActiveNetworkInfo())

    private fun isNetworkAvailable(networkInfo: NetworkInfo?): Boolean {
        // Null info, before init or with no active network, counts as unavailable.
        return networkInfo?.let {
            it.isConnected
        } ?: false
    }

    private fun registerNetworkCallbackInternal() {
        SmartLog.i(TAG, "registerNetworkCallbackInternal")
        cm?.registerNetworkCallback(req, cb)
    }

    private fun unregisterNetworkCallbackInternal() {
        SmartLog.i(TAG, "unregisterNetworkCallbackInternal")
        // Throwable is caught because the platform throws when the callback was never registered,
        // for example if cm was still null at registration time.
        try {
            cm?.unregisterNetworkCallback(cb)
        } catch (e: Throwable) {
            SmartLog.e(TAG, "unregisterNetworkCallbackInternal error: $e")
        }

    }

    fun getActiveNetworkInfo(): NetworkInfo? = cm?.activeNetworkInfo

    fun init(ctx: Context) {
        if (cm != null) {
            return
        }

        cm = ctx.getSystemService(ConnectivityManager::class.java)
    }

    fun isActiveNetworkMetered(): Boolean {
        return cm?.isActiveNetworkMetered ?: false
    }

    @Synchronized
    fun registerCallback(key: String, callback: NetworkChangedListener) {
        // The system callback is registered only when the map goes from empty to non-empty, so
        // init must have run by then. Otherwise no events arrive until every listener leaves and a
        // new one registers.
        if (cbMap.isEmpty()) {
            registerNetworkCallbackInternal()
        }
        cbMap[key] = callback
    }

    @Synchronized
    fun unregisterCallback(key: String) {
        // An unknown key changes nothing; only removing the last listener drops the system
        // callback.
        if (cbMap.remove(key) != null && cbMap.isEmpty()) {
            unregisterNetworkCallbackInternal()
        }
    }
}
