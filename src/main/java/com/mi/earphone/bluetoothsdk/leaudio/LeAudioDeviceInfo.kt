/*
 * One row of MMA device info, read by LeAudioDeviceInfoProvider, with string fields.
 */
package com.mi.earphone.bluetoothsdk.leaudio

import androidx.annotation.Keep

@Keep
data class LeAudioDeviceInfo(
    val id: String,
    val bleMac: String,
    val edrMac: String,
    val mmaType: String
)
