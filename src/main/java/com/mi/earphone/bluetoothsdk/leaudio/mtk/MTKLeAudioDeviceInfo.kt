/*
 * Holds one device row from MTKLeAudioDeviceInfoProvider; absent columns become empty strings.
 */
package com.mi.earphone.bluetoothsdk.leaudio.mtk

import androidx.annotation.Keep

@Keep
data class MTKLeAudioDeviceInfo(
    val id: String,
    val bleMac: String,
    val edrMac: String,
    val mmaType: String,
)
