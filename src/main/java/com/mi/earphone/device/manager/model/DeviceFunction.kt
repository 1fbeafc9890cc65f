/*
 * Describes one device feature as a group ID, a function ID and extra text; Gson parses it, and it
 * can be passed as a Parcelable.
 */
package com.mi.earphone.device.manager.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DeviceFunction(
//功能分组
    @SerializedName("group_id")
    val groupId: Int,
//功能id
    @SerializedName("func_id")
    val functionId: Int,
//扩展信息
    @SerializedName("extra_data")
    val extraInfo: String
) : Parcelable
