/*
 * Describes one event as a key and value with its event time; serverTime and extra default to 0
 * and an empty string when not passed.
 */
package com.mi.earphone.device.manager.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EventData(
    @SerializedName("event_time")
    val eventTime: Long,
    @SerializedName("server_time")
    val serverTime: Long = 0L,
    val key: String,
    val value: String,
    val extra: String = ""
)
