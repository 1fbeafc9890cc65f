/*
 * Wraps a nullable user id, which Gson writes under the key user_id.
 */
package com.mi.earphone.device.manager.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserInfoReportBean(
    @SerializedName("user_id")
    val userId: String?
)
