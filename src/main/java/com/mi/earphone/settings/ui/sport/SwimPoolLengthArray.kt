/*
 * Gson target for pool_length; a missing key leaves an empty list.
 */
package com.mi.earphone.settings.ui.sport

import com.google.gson.annotations.SerializedName

data class SwimPoolLengthArray(
    @SerializedName("pool_length") val poolLength: List<Int> = ArrayList()
)
