/*
 * Wraps network checks and connection-change listener registration as top-level functions that
 * forward to NetUtil or to the NetworkStateUtil instance, passing the shared application value, so
 * callers need no Context of their own.
 */
package com.xiaomi.fitness.common.extensions

import androidx.annotation.WorkerThread
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.fitness.common.utils.NetworkStateUtil

fun isMobileAvailable(): Boolean {
    return NetUtil.isMobileAva(application)
}

fun isWifiConnected(): Boolean {
    return NetUtil.isWifiCon(application)
}

fun getNetWorkTypeName(): String {
    return NetUtil.getNetWorkTypeName(application)
}

fun getNetWorkState(): Int {
    return NetUtil.getNetWorkState(application)
}

fun isNetworkAvailable(): Boolean {
    return NetUtil.getNetWorkAvailable(application)
}

fun getNetworkType(): Int {
    return NetUtil.getNetworkType(application)
}

/**
 * To undo a registration, pass the same lambda object to unregisterConnectChangeListener; a
 * freshly written lambda is a different object.
 */
@Suppress("unused")
fun registerConnectChangeListener(@WorkerThread listener: (connect: Boolean) -> Unit) {
    NetworkStateUtil.getInstance(application).registerConnectChangeListener(listener)
}

@Suppress("unused")
fun unregisterConnectChangeListener(@WorkerThread listener: (connect: Boolean) -> Unit) {
    NetworkStateUtil.getInstance(application).unregisterConnectChangeListener(listener)
}
