/*
 * Module-internal debug and info logging, routed through Logger under one shared tag.
 */
package com.mi.earphone.bluetoothsdk.util

import com.xiaomi.fitness.common.log.Logger

internal const val EAR_TAG = "Bluetooth_earphone"

internal fun logd(msg: String) {
    Logger.d(EAR_TAG, msg)
}

internal fun logi(msg: String) {
    Logger.i(EAR_TAG, msg)
}
