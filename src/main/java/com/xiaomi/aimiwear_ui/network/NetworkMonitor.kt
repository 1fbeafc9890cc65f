/*
 * Watches the default network with a single ConnectivityManager callback. On every availability,
 * loss or capability change it reads the current connection and validation state and passes both
 * to each listener. addNetworkStateListener calls init, so adding the first listener starts the
 * watch. A listener added with a lifecycle is dropped at that lifecycle's onDestroy; any other
 * listener stays until removeNetworkStateListener.
 */
package com.xiaomi.aimiwear_ui.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.xiaomi.ability.common.LibContextHolder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches the default network and tells its listeners (hasNetwork, hasInternet) on every change; a
 * listener added with a lifecycle is removed when that lifecycle is destroyed.
 */
object NetworkMonitor {

    /**
     * Copy-on-write, so a listener can be added or removed while a notification runs; each
     * notification walks a snapshot of the list.
     */
    private val listeners = CopyOnWriteArrayList<(Boolean, Boolean) -> Unit>()
    /**
     * Set before the registration call, so init never registers twice; a registration that fails
     * inside runCatching is not tried again.
     */
    private var registered = false

    private fun manager(): ConnectivityManager? =
        LibContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = notifyListeners()
        override fun onLost(network: Network) = notifyListeners()
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) = notifyListeners()
    }

    private fun notifyListeners() {
        // Both values come from the active network at the moment of notifying, not from the
        // network the callback reports.
        val connected = isConnected()
        val validated = isNetworkValidated()
        listeners.forEach { it(connected, validated) }
    }

    fun init(context: Context) {
        if (registered) return
        registered = true
        // The context argument is not used: the manager comes from LibContextHolder.
        runCatching { manager()?.registerDefaultNetworkCallback(callback) }
    }

    fun isConnected(): Boolean {
        val cm = manager() ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    /** A connected network the system has validated as reaching the internet. */
    fun isNetworkValidated(): Boolean {
        val cm = manager() ?: return false
        // When the active network has no capabilities, for example when there is no active
        // network, the answer falls back to isConnected.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return isConnected()
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    fun addNetworkStateListener(lifecycle: Lifecycle?, listener: (Boolean, Boolean) -> Unit) {
        init(LibContextHolder.context)
        // The same lambda instance is kept only once, but each call still adds another lifecycle
        // observer.
        if (!listeners.contains(listener)) listeners.add(listener)
        lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                listeners.remove(listener)
            }
        })
    }

    fun removeNetworkStateListener(listener: (Boolean, Boolean) -> Unit) {
        listeners.remove(listener)
    }
}
