/*
 * Request body whose snake_case property names are used directly as the serialized field names.
 */
package com.mi.earphone.device.manager.model

import androidx.annotation.Keep

@Keep
data class DeviceRequestBean(
    val app_version: String,
    val app_platform: Int,
    val last_modify_time: Long
)
