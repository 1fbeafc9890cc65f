/*
 * Wraps one OneTrack client held in a process-wide object. init creates the client only when
 * privacy consent is recorded, and it runs creation again when the consent preference changes.
 * Login, logout, track and consent updates are forwarded to the client through a null-safe
 * reference, so calls made before a client exists are silently dropped. The experience-tag
 * preference decides whether the client is told the custom privacy policy is accepted, both at
 * start-up and whenever that preference changes.
 */
package com.mi.earphone.statistics

import android.app.Application
import android.content.SharedPreferences
import android.os.Process
import com.mi.earphone.statistics.export.AccountType
import com.xiaomi.fitness.account.region.RegionPreference
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.onetrack.Configuration
import com.xiaomi.onetrack.OneTrack

object OneTrackAnalytics {
    private const val ONETRACK_APPID = "YOUR_ONETRACK_APP_ID"
    private const val TAG = "OnetrackManager"
    /**
     * Stays null until config runs with consent given, and every public method checks it before
     * use.
     */
    private var sOneTrack: OneTrack? = null

    private fun config(app: Application) {
        //隐私协议同意才开通相关联网功能
        if (RegionPreference.PRIVACY_AGREE) {
            OneTrack.registerCrashHook(app)
            val configuration = Configuration.Builder()
            //设置 appId
            configuration.setAppId(ONETRACK_APPID)
                //设置接入 SDK 的工作模式,APP/SDK
                .setMode(OneTrack.Mode.APP)
                //开启自定义隐私协议校验
                .setUseCustomPrivacyPolicy(true)
                //开启异常捕获
                .setExceptionCatcherEnable(true)
            // Assigns a new instance each time config passes the consent check, replacing any
            // earlier one.
            sOneTrack = OneTrack.createInstance(app, configuration.build())
            //关闭 debug 模式
            OneTrack.setDebugMode(false)
            OneTrack.setAccessNetworkEnable(app, true)
        }
    }

    /**
     * 初始化 统计
     */
    fun init(app: Application) {
        Logger.i("OnetrackManager", "com.mi.earphone.statistics.OneTrackAnalytics init")
        config(app)
        //监听隐私协议同意和隐私体验标记的变化
        RegionPreference.registerOnSharedPreferenceChangeListener { sp: SharedPreferences, key: String? ->
            //根据key类别处理
            when (key) {
                "key_privacy_agree" -> {
                    config(app)
                    // Runs after config so that the newly created instance receives the current
                    // tag.
                    setCustomPrivacyPolicyAccepted(RegionPreference.PREF_PRIVACY_EXPERIENCE_TAG)
                }
                "key_pref_privacy_experience_tag" -> {
                    Logger.i(
                        "OnetrackManager",
                        "enable update ${RegionPreference.PREF_PRIVACY_EXPERIENCE_TAG}**processId=${Process.myPid()}"
                    )
                    setCustomPrivacyPolicyAccepted(RegionPreference.PREF_PRIVACY_EXPERIENCE_TAG)
                }
            }
        }
        // Applies the stored tag once at start; if config created no client, this call has no
        // effect.
        if (RegionPreference.PREF_PRIVACY_EXPERIENCE_TAG) {
            setCustomPrivacyPolicyAccepted(true)
        } else {
            setCustomPrivacyPolicyAccepted(false)
        }

    }

    /**
     * 登录
     */
    fun login(
        userId: String,
        accountType: AccountType,
        params: Map<String, Any?>,
        skipLoginEvent: Boolean
    ) {
        val userType: OneTrack.UserIdType
        // Maps the app's account enum onto OneTrack user id types, and any value not listed here
        // becomes OTHER.
        userType = when (accountType) {
            AccountType.QQ -> {
                OneTrack.UserIdType.QQ
            }
            AccountType.WEIBO -> {
                OneTrack.UserIdType.WEIBO
            }
            AccountType.WEIXIN -> {
                OneTrack.UserIdType.WEIXIN
            }
            AccountType.PHONE_NUMBERl -> {
                OneTrack.UserIdType.PHONE_NUMBER
            }
            AccountType.XIAOMI -> {
                OneTrack.UserIdType.XIAOMI
            }
            else -> {
                OneTrack.UserIdType.OTHER
            }
        }
        sOneTrack?.login(userId, userType, params, skipLoginEvent)
    }

    /**
     * 登出
     */
    fun logout() {
        sOneTrack?.logout()
    }

    /**
     * 设置用户是否已经有了上报权限
     */
    fun setCustomPrivacyPolicyAccepted(allow: Boolean) {
        sOneTrack?.setCustomPrivacyPolicyAccepted(allow)
    }

    /**
     * 传入 event,和对应的 map params
     */
    fun track(event: String, params: Map<String, Any?>) {
        // toMap returns a new read-only map, so later changes the caller makes to a mutable params
        // map do not alter what is logged and sent.
        val anyParams = params.toMap()
        Logger.i("OnetrackManager", "module-onetrack track:eventName = $event params = $anyParams")
        sOneTrack?.track(event, anyParams)
    }
}
