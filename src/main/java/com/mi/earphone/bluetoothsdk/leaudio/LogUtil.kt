/*
 * Wraps Logger info, debug and error calls so every LE Audio message shares the leAudioConnect
 * tag.
 */
package com.mi.earphone.bluetoothsdk.leaudio

import com.xiaomi.fitness.common.log.Logger

private const val TAG = "leAudioConnect"

fun leAudioLogi(msg: String) {
    Logger.i(TAG, msg)
}

fun leAudioLogd(msg: String) {
    Logger.d(TAG, msg)
}

fun leAudioLoge(msg: String) {
    Logger.e(TAG, msg)
}
