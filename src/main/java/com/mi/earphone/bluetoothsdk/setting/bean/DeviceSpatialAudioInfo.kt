/*
 * Pairs a spatial audio type with a virtual surround type.
 */
package com.mi.earphone.bluetoothsdk.setting.bean

data class DeviceSpatialAudioInfo(val spatialAudioType: Int, val virtualSurroundType: Int)
