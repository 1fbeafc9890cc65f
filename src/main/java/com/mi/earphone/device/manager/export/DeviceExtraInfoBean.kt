package com.mi.earphone.device.manager.export

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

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

    //售卖型号
    @SerializedName("sale_model")
    val saleModel: String?,

    //小米快连版本号
    val miuiQuickLinkVersion: Int?,

    @SerializedName("single_earphone_replace")
    val singleEarphoneReplace: Boolean?,

    //不支持经典蓝牙连接
    val isNotSupportRobbEdrConnect: Boolean?,

    //骨传导
    val isBoneConduction: Boolean?,

    // ear type (in-ear, semi, headset, bone, ear clip, over-ear) that picks the record guide's pictures
    val headPhoneType: Int? = null,
) : Parcelable
