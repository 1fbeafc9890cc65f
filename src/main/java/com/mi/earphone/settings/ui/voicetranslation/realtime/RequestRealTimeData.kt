/*
 * Wraps a RequestData for Gson under msg_ keys; each new instance gets its own random UUID trace
 * id unless one is passed.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class RequestRealTimeData(
    @SerializedName("msg_type")
    val type: Int = 1,
    @SerializedName("msg_seq_number")
    val number: Int? = 0,
    @SerializedName("msg_trace_id")
    val traceId: String = UUID.randomUUID().toString(),
    val data : RequestData,
)
