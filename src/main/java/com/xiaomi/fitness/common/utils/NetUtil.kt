package com.xiaomi.fitness.common.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Network queries on the state that NetworkStateUtil keeps up to date.
 */
object NetUtil {

    private fun state(context: Context) = NetworkStateUtil.getInstance(context).getStateInfo(context)

    @JvmStatic
    fun getNetWorkAvailable(context: Context): Boolean = state(context).isConnected

    @JvmStatic
    fun isWifiCon(context: Context): Boolean = state(context).let { it.isConnected && it.isWifiConnected }

    @JvmStatic
    fun isMobileAva(context: Context): Boolean =
        state(context).let { it.isConnected && it.type == ConnectivityManager.TYPE_MOBILE }

    /** "WIFI", "2G" to "5G", or NetworkStateUtil.NO_NETWORK. */
    @JvmStatic
    fun getNetWorkTypeName(context: Context): String = state(context).desc ?: NetworkStateUtil.NO_NETWORK

    /** One of NetworkState.STATE_NONE, STATE_CONNECTING and STATE_CONNECTED. */
    @JvmStatic
    fun getNetWorkState(context: Context): Int = state(context).state

    /** The ConnectivityManager type of the active network, -1 when there is none. */
    @JvmStatic
    fun getNetworkType(context: Context): Int = state(context).type
}
