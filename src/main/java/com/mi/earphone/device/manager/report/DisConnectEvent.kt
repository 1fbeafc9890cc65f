/*
 * Carries the connection method, which Gson writes under the JSON key conn_method.
 */
package com.mi.earphone.device.manager.report

import com.google.gson.annotations.SerializedName

data class DisConnectEvent(
    @SerializedName("conn_method")
    val connType: String
)
