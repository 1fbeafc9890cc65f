/*
 * Holds per-device connection, OTA, color and sale-model settings, parsed by Gson from snake_case
 * JSON keys and passed between Android components as a Parcelable.
 */
package com.mi.earphone.device.manager.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep preserves field names for Gson's reflection; miuiQuickLinkVersion and
 * isNotSupportRobbEdrConnect lack SerializedName, so they match JSON keys spelled exactly as the
 * Kotlin names.
 */
@Keep
@Parcelize
data class DeviceExtraInfoBean(
  @SerializedName("conn_type")
  val connType: Int,
  @SerializedName("ota_type")
  val otaType: Int,
  @SerializedName("conn_channel")
  val connChannel: Int,
  @SerializedName("default_color")
  val defaultColor: Int,
  @SerializedName("sale_model")
  val saleModel: String?,
  val miuiQuickLinkVersion: Int?,
  @SerializedName("single_earphone_replace")
  val singleEarphoneReplace: Boolean?,
  val isNotSupportRobbEdrConnect: Boolean
) : Parcelable
