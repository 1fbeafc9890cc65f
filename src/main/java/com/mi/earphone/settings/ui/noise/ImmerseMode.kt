/*
 * Gson-mapped, parcelable wrapper holding the integer list read from the "mode" key.
 */
package com.mi.earphone.settings.ui.noise

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImmerseMode(@SerializedName("mode") val immerseModeList: List<Int>) : Parcelable
