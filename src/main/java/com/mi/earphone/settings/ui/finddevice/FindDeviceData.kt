/*
 * Holds one find-device row's title, side type and ringing status.
 */
package com.mi.earphone.settings.ui.finddevice

data class FindDeviceData(
    val title: String,
    var description: String,
    val deviceType: Int,
    var chooseStatues: Int,
)
