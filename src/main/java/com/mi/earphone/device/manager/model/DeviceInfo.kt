/*
 * Holds one product's catalog record for Gson to fill from JSON: the vendor and product IDs are
 * non-null strings, and every other field is nullable, including the icon lists, function list and
 * extra info bean, so readers must handle absent values.
 */
package com.mi.earphone.device.manager.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.mi.earphone.device.manager.export.DeviceExtraInfoBean

/**
 * Keep stops shrinking from removing or renaming these fields, which Gson finds by reflection;
 * unlike its nested item types, this class is not Parcelable.
 */
@Keep
data class DeviceInfo(val vid: String,//厂商ID
                      val pid: String,//产品ID (product id)
                      val name: String?,//产品名
                      val pattern: String?,//产品编码
                      val region: String?,//部件号
                      val model: String?,//型号
                      val usb_model: String?,//usb型号
                      val pdid: Int?,//旧版pid
                      val status_android: Int?,
                      val passwd: String?,//密码
                      @SerializedName("ios_ver") val iosVersion: String?,//ios版本
                      @SerializedName("min_version_android") val androidVersion: String?,//android版本
                      @SerializedName("icon_dynamic") val dynamicIconList: List<DeviceLottieImg>?,//动效图
                      @SerializedName("icon_static") val staticIconList: List<DeviceStaticImg>?,//静态图
                      @SerializedName("icon_guide") val guideIconList: List<DeviceGuideImg>?,//指导图
                      @SerializedName("func_list") val functionList: List<DeviceFunction>?,//功能列表
                      @SerializedName("extra_info") val extraInfo: DeviceExtraInfoBean?//附加信息,当前设备配置信息，包括固件版本号等
)
