/*
 * Bundles user, device, app and position info into one report body under snake_case keys;
 * event_data is a plain String, not an EventData.
 */
package com.mi.earphone.device.manager.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReportRequestBean(
    @SerializedName("user_info")
    val userInfo: UserInfoReportBean,
    @SerializedName("dev_info")
    val deviceInfo: DeviceInfo,
    @SerializedName("app_info")
    val appInfo: AppInfo,
    @SerializedName("position_info")
    val positonInfo: PositionInfo,
    @SerializedName("event_data")
    val eventData: String
)
