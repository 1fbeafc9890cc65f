/*
 * Read-only device and account values handed to ISuperAivs.initAivsSdk; the empty companion object
 * lets other code attach extension members to ISuperAivsConfig.Companion.
 */
package com.mi.earphone.superaivs.di

import com.mi.earphone.superaivs.data.EarDeviceInfo
import com.mi.earphone.superaivs.data.SuperAivsDeviceCategory

interface ISuperAivsConfig {
    companion object

    val deviceVersion: String // 设备版本
    val deviceId: String // 设备id
    val deviceCategory: SuperAivsDeviceCategory // 设备类别
    val deviceModel: String // 机型
    val deviceInfo: EarDeviceInfo // 设备信息
    val userId: String // 用户id
    val accountOauthToken: String // 用户token
    val currentEnv: Int // 当前环境
}
