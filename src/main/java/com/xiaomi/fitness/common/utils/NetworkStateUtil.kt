/*
 * Keeps a process-wide snapshot of the active network, refreshed from connectivity broadcasts, and
 * notifies listeners when the connected flag flips. getInstance creates the singleton once and
 * registers a receiver; each broadcast, while access is enabled, schedules updateNetworkState on a
 * background thread. That method reads ConnectivityManager.activeNetworkInfo, writes type, state
 * and description into the shared NetworkState under its lock, and calls the registered callbacks
 * on that same thread. getStateInfo reads synchronously on the caller's thread while
 * mHasValidNetworkState is false, so a failed read is retried by the next query.
 */
package com.xiaomi.fitness.common.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread
import com.xiaomi.fitness.common.concurrent.ExecutorHelper
import com.xiaomi.fitness.common.extensions.getSafeContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 *
 * 通过系统的广播，设置系统的网络状态
 */
class NetworkStateUtil private constructor() {
    private val mNetworkState = NetworkState()
    /**
     * Copy-on-write so listeners can be added or removed while onConnectChange iterates on a
     * background thread.
     */
    private val mOnConnectChangeCallbacks = CopyOnWriteArrayList<Function1<Boolean, Unit>>()

    /**
     * When false, broadcasts are ignored and getStateInfo returns the last snapshot without
     * reading the system.
     */
    private var mAccessNetworkEnable = true;

    private fun attach(cnt: Context): NetworkStateUtil {
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

        // From Android 13 an export flag must be given when registering a receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            cnt.getSafeContext().registerReceiver(
                mNetworkChangeReceiver, filter, Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            cnt.getSafeContext().registerReceiver(mNetworkChangeReceiver, filter)
        }
        return this
    }

    private val mNetworkChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (mAccessNetworkEnable) {
                ExecutorHelper.runInBackground { updateNetworkState(context) }
            }
        }
    }

    /**
     * Runs on whatever thread called updateNetworkState, usually a background executor thread.
     */
    private fun onConnectChange(connected: Boolean) {
        for (callback in mOnConnectChangeCallbacks) {
            callback.invoke(connected)
        }
    }

    /**
     * 这里的重试，就是准备一次重读网络状态信息
     */
    private fun startRetryTask(context: Context) {
        // Two delayed re-reads: after 500 ms, and if still not connected, once more 1500 ms later,
        // about 2 s after the call.
        ExecutorHelper.runInBackground {
            SystemClock.sleep(500)
            updateNetworkState(context, false)
            if (mNetworkState.isConnected) {
                return@runInBackground
            }
            SystemClock.sleep(1500)
            updateNetworkState(context, false)
        }
    }

    /**
     * Volatile because it is written on background threads and read by getStateInfo on the
     * caller's thread.
     */
    @Volatile
    private var mHasValidNetworkState = false

    private fun updateNetworkState(context: Context, needRetry: Boolean = true) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (manager == null) {
            return
        }
        try {
            // Captured before the update so listeners hear only about a change, e.g. CONNECTING to
            // CONNECTED fires true once, while CONNECTED to CONNECTED fires nothing.
            val wasConnected = mNetworkState.isConnected

            val info = manager.activeNetworkInfo
            if (info != null) {
                val state = info.state
                val type = parseNetworkType(info)
                // The NetworkInfo type constant is stored as NetworkState.type and the label from
                // parseNetworkType becomes desc; e.g. connected Wi-Fi gives type TYPE_WIFI, state
                // 2, desc "WIFI".
                val subType = info.type
                when (state) {
                    NetworkInfo.State.CONNECTING -> {
                        mHasValidNetworkState = true
                        mNetworkState.updateState(subType, NetworkState.STATE_CONNECTING, type)
                    }

                    // Unlike the other branches, this one does not set mHasValidNetworkState.
                    NetworkInfo.State.CONNECTED -> {
                        mNetworkState.updateState(subType, NetworkState.STATE_CONNECTED, type)
                    }

                    else -> {
                        mHasValidNetworkState = true
                        mNetworkState.updateState(subType, NetworkState.STATE_NONE, type)
                    }
                }
            } else {
                // No active network: type becomes -1, state STATE_NONE and desc NO_NETWORK.
                mNetworkState.setDisconnected()
                mHasValidNetworkState = true
            }

            val connect = mNetworkState.isConnected
            if (connect != wasConnected) {
                onConnectChange(connect)
            }
        } catch (ex: Exception) {
            //没有得到有效的网络状态，下次请求会再试
            mHasValidNetworkState = false
        }
    }

    fun getStateInfo(cnt: Context): NetworkState {
        // Reads synchronously on the calling thread, so listeners may be called from this thread
        // if the connected flag changes.
        if (mAccessNetworkEnable && !mHasValidNetworkState) {
            updateNetworkState(cnt)
            return mNetworkState
        }
        return mNetworkState
    }

    /**
     * 注意这里的回调不会发生在主线程中
     */
    fun registerConnectChangeListener(@WorkerThread listener: Function1<Boolean, Unit>) {
        mOnConnectChangeCallbacks.add(listener)
    }

    fun setAccessNetworkStateEnable(cnt: Context, enable: Boolean) {
        // Only a false-to-true switch refreshes first, so a snapshot left stale while disabled is
        // updated before broadcasts are honoured again.
        if (!mAccessNetworkEnable && enable) {
            updateNetworkState(cnt)
        }
        mAccessNetworkEnable = enable
    }

    fun unregisterConnectChangeListener(@WorkerThread listener: Function1<Boolean, Unit>) {
        mOnConnectChangeCallbacks.remove(listener)
    }

    /**
     * updateState writes type, state and desc together under the instance lock, and each getter
     * reads under the same lock.
     */
    class NetworkState {
        /**
         * 当前的连接类型
         *
         * @see ConnectivityManager#TYPE_XXX
         */
        var type = 0
            get() = synchronized(this) { field }
            private set

        /**
         * 当前的连接状态
         */
        var state = STATE_NONE
            get() = synchronized(this) { field }
            private set

        /**
         * 描述
         */
        var desc: String? = null
            get() = synchronized(this) { field }
            private set


        val isConnected: Boolean
            get() = synchronized(this) { state == STATE_CONNECTED }

        /**
         * Checks only the stored type, not whether the state is connected.
         */
        val isWifiConnected: Boolean
            get() = synchronized(this) { type == ConnectivityManager.TYPE_WIFI }


        fun setDisconnected() {
            updateState(-1, STATE_NONE, NO_NETWORK)
        }

        fun updateState(
            type: Int,
            state: Int,
            desc: String?
        ) {
            synchronized(this) {
                this.type = type
                this.state = state
                this.desc = desc
            }
        }

        companion object {
            const val STATE_NONE = 0
            const val STATE_CONNECTING = 1
            const val STATE_CONNECTED = 2
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    class NetworkCallbackImpl : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
        }
    }


    companion object {
        const val NO_NETWORK = "NA"

        @Volatile
        private var instance: NetworkStateUtil? = null

        /**
         * Double-checked locking: the volatile read skips the lock once created, and ctx is used
         * only by the call that creates the instance.
         */
        fun getInstance(ctx: Context): NetworkStateUtil {
            val temp = instance
            if (temp != null) {
                return temp
            }
            return synchronized(this) {
                if (instance == null) {
                    return@synchronized NetworkStateUtil().attach(ctx).also { instance = it }
                } else {
                    return@synchronized instance!!
                }
            }
        }

        /**
         * Maps a connected NetworkInfo to a label: Wi-Fi gives "WIFI", mobile gives "2G", "3G" or
         * "4G" by subtype, an unlisted mobile subtype falls back to its subtypeName with TD-SCDMA,
         * WCDMA and CDMA2000 mapped to "3G", and anything disconnected or of another type gives
         * NO_NETWORK.
         */
        @Suppress("DEPRECATION")
        private fun parseNetworkType(info: NetworkInfo): String {
            if (info.isConnected) {
                if (info.type == ConnectivityManager.TYPE_WIFI) {
                    return "WIFI"
                } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                    when (info.subtype) {
                        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> return "2G"

                        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EHRPD -> return "3G"

                        TelephonyManager.NETWORK_TYPE_LTE -> return "4G"

                        else -> {
                            val subType = info.subtypeName
                            if (subType.equals("TD-SCDMA", ignoreCase = true) || subType.equals(
                                    "WCDMA", ignoreCase = true
                                ) || subType.equals(
                                    "CDMA2000", ignoreCase = true
                                )
                            ) {
                                return "3G"
                            } else {
                                return subType
                            }
                        }
                    }
                }
            }
            return NO_NETWORK
        }
    }
}
