/*
 * Logging helpers that tag every message with USB_LOG at debug, error or info level.
 */
package com.mi.earphone.bluetoothsdk.usb

import com.xiaomi.fitness.common.log.Logger

const val USB_LOG = "earphone_usb_log"
fun usbLogd(msg: String) {
    Logger.d(USB_LOG, msg)
}

fun usbLoge(msg: String) {
    Logger.e(USB_LOG, msg)
}

fun usbLogi(msg: String) {
    Logger.i(USB_LOG, msg)
}
