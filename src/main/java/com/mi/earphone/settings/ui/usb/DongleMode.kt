/*
 * Gson-mapped holder for the dongle_mode integer list, empty by default.
 */
package com.mi.earphone.settings.ui.usb

import com.google.gson.annotations.SerializedName

data class DongleMode(
    @SerializedName("dongle_mode")
    val dongleMode: List<Int> = arrayListOf()
)
