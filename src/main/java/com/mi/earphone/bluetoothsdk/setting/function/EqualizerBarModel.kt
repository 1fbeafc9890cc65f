/*
 * One equalizer band: a fixed frequency with a mutable gain and an upper bound that defaults to
 * 10.
 */
package com.mi.earphone.bluetoothsdk.setting.function

data class EqualizerBarModel(val frequency: Int,
    var gain: Int, var upperBound: Int = 10)
