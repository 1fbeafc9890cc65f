/*
 * Supplies the voice assistant SDK with its configuration. It reads live values on each access:
 * the earphone category, the environment from AivsPreference, and the user id and OAuth token from
 * the oauth2.0 service token. It also reads the address, model and version of the currently active
 * device. When the token or active device is missing, or a value is null or empty, each string
 * getter falls back to an empty string. Device info comes from SuperAivsManager.
 */
package com.mi.earphone.device.manager.manager

import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import com.mi.earphone.superaivs.data.EarDeviceInfo
import com.mi.earphone.superaivs.data.SuperAivsDeviceCategory
import com.mi.earphone.superaivs.di.ISuperAivsConfig
import com.xiaomi.fitness.account.extensions.instance
import com.xiaomi.fitness.account.token.TokenManager

class SuperAivsConfigImp: ISuperAivsConfig {
    /**
     * The category is stored once at construction, unlike the other properties, whose getters run
     * again on every read.
     */
    override val deviceCategory: SuperAivsDeviceCategory =//这段代码是在实现一个接口 ISuperAivsConfig 中的一个属性 deviceCategory。
        SuperAivsDeviceCategory.EARPHONE//该属性的值为 SuperAivsDeviceCategory.EARPHONE，
    // 表示设备类别为 EARPHONE（耳机）。
    override val currentEnv: Int
        get() = AivsPreference.CURRENT_ENV//代码实现了一个接口 ISuperAivsConfig 中的 getter 方法 currentEnv。
    // 这个方法的实现很简单，它返回了一个 AivsPreference 对象的 CURRENT_ENV 属性值。

    override val userId: String
        get() = TokenManager.instance.getServiceToken("oauth2.0", false)?.userId ?: ""
//该属性是一个读取属性的 getter 方法，用于获取当前用户的唯一标识符
    
    override val accountOauthToken: String
        get() = TokenManager.instance.getServiceToken("oauth2.0", false)?.serviceToken ?: ""
//该属性是一个返回当前用户 OAuth2 授权令牌的 getter 方法

    override val deviceId: String
        get() =
            DeviceManager.instance.currentActiveDeviceModel?.deviceInfo?.address.takeIf { !it.isNullOrEmpty()} ?: ""
//返回当前设备的地址，如果不存在则返回空字符串
    override val deviceModel: String
        get() =
            DeviceManager.instance.currentActiveDeviceModel?.model.takeIf { !it.isNullOrEmpty()} ?: ""
//表示设备的型号，如果无法获取设备型号，则返回一个空字符串。
    override val deviceVersion: String
        get() =
            DeviceManager.instance.currentActiveDeviceModel?.deviceInfo?.versionName.takeIf { !it.isNullOrEmpty()} ?: ""
//表示设备的版本号，如果无法获取设备版本号，则返回一个空字符串。
    override val deviceInfo: EarDeviceInfo
        get() = SuperAivsManager.getDeviceInfo()
//表示设备信息，该信息由 SuperAivsManager 类的 deviceInfo 属性提供。
                                                                                       
}
