/*
 * Connect event body, which Gson writes as first_connection and conn_method.
 */
package com.mi.earphone.device.manager.report

import com.google.gson.annotations.SerializedName

data class ConnectEvent(
    @SerializedName("first_connection")
    val isFirstConn: Boolean,
    @SerializedName("conn_method")
    val connType: String
)
