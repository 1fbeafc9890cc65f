/*
 * Holds three integer fields, all defaulting to zero, which @Parcelize makes passable between
 * Android components.
 */
package com.mi.earphone.bluetoothsdk.setting.function

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class EarboxSoundHeader(
    val sound:Int = 0,
    val volumeValue: Int = 0,
    val totalEarvolume: Int = 0
):Parcelable
