/*
 * Holds one timeline record; Gson maps the JSON keys start_time and interface onto startTime and
 * interfaceName, and parameters defaults to null.
 */
package com.xiaomi.aimiwear.sdk.aivs.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TimeLineEvent(
    @SerializedName("start_time")
    val startTime: Long,
    val module: String,
    @SerializedName("interface")
    val interfaceName: String,
    val parameters: Map<String, Any>? = null,
    val result: Int,
    val description: String
)
