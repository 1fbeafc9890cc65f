/*
 * Builds the speech Engine used to get cloud tokens. createDeviceOauthEngine fills an AivsConfig
 * with the environment from ConfigCache, the fields of the given AuthConfig, the regId stored in
 * MMKV and fixed connection, ASR and TTS settings. It then passes that config to Engine.create,
 * together with the client info from createClientInfo. createClientInfo gets its device id from
 * getDeviceId, which reads ConfigCache.authConfig, so that cache is read each time an engine is
 * built. Debug lines go to mLogHooker only when LOG_DEBUG is set.
 */
package com.xiaomi.aimiwear.sdk.aivs.utils

import android.content.Context
import android.text.TextUtils
import com.xiaomi.ai.android.core.Engine
import com.xiaomi.ai.android.utils.DeviceUtils
import com.xiaomi.ai.api.Settings
import com.xiaomi.ai.core.AivsConfig
import com.xiaomi.ai.log.LoggerHooker
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.data.model.AuthConfig
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils
import com.xiaomi.aimiwear.sdk.base.tools.SensitiveLogUtils

object SpeechEngineHelper {

    /**
     * 默认环境
     */
    const val DEFAULT_ENV = 0

    /**
     * 语音云后台预发布环境
     */
    const val ENV_PREVIEW_TO_RELEASE = 11

    /**
     * oauth platform type
     */
    const val OAUTH_PLATFORM = 1

    const val SCOPE_VOICE_SERVICE = 20000

    /**
     * Holds a single entry, SCOPE_VOICE_SERVICE (20000).
     */
    val DEFAULT_SCOPES = intArrayOf(SCOPE_VOICE_SERVICE)

    /**
     * The engineId is passed through unchecked and may be null. The capability version comes from
     * the MMKV key "cpvVersion", and continuous dialog is always switched on.
     */
    fun createClientInfo(context: Context, engineId: String?): Settings.ClientInfo {
        val builder = Settings.ClientInfo()
        builder.setDeviceId(getDeviceId(context))
        builder.setEngineId(engineId)
        val cpvVersion = MMKVUtils.decodeLong("cpvVersion")
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX+"SpeechEngineHelper", "cpv version:" + cpvVersion)
        }
        builder.setCapabilitiesVersion(cpvVersion)
        builder.setContinuousDialog(true)
        return builder
    }

    /**
     * 构造取云侧token
     */
    fun createDeviceOauthEngine(
        context: Context,
        authConfig: AuthConfig,
        engineName: String,
        rejectPush: Boolean = false
    ): Engine {
        val userAgent = CommonUtils.getUserAgent(context)
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX+"SpeechEngineHelper","createDeviceOauthEngine:$userAgent")
        }
        val config = AivsConfig()
        val env: Int = ConfigCache.envDomain()
        config.putInt("aivs.env", env)
        //设置UA
        config.putString("connection.user_agent", userAgent)
        // rejectPush defaults to false. In that case the disable_push key is never written, so the
        // engine's own push setting applies.
        if (rejectPush) {
            //关闭推送
            config.putBoolean("push.disable_push", true)
        }

        //设置云后台配置的client id
        config.putString("auth.client_id", authConfig.clientId)
        // The secret and redirect URL come from the same AuthConfig as the client id, so every
        // field of it must belong to one registered client.
        config.putString("auth.oauth.client_secret", authConfig.clientSecret)
        config.putString("auth.oauth.redirect_url", authConfig.redirectUrl)
        config.putInt("auth.req_token_mode", 1)
        config.putBoolean("auth.support_multiply_client_id", true)

        //设置保活机制
        config.putInt(
            "connection.keep_alive_type",
            1
        )
        config.putInt(
            "connection.max_keep_alive_time",
            60
        )
        config.putInt("connection.connect_timeout", 5)
        config.putInt("connection.ping_interval", 5)

        config.putInt(
            "connection.max_reconnect_interval",
            16
        )

        config.putInt("connection.channel_type", 1)

        //聆听模式设置
        config.putInt("asr.vad_type", 0)
        // The ASR receive, duplex and maximum-audio limits all share the value 120.
        config.putString("asr.codec", "OPUS")
        config.putBoolean("asr.enable_timeout", true)
        config.putInt("asr.recv_timeout", 120)
        config.putInt("asr.duplex_timeout", 120)
        config.putInt("asr.max_audio_seconds", 120)
        // The ASR and TTS languages are both fixed to "zh-CN" and are not read from the device or
        // config.
        val asrLang = "zh-CN"
        config.putString("asr.lang", asrLang)


        //TTS播放模式设置
        config.putBoolean("tts.enable_internal_player", false) //关闭EngineSDK内部播放
        config.putInt("tts.recv_timeout", 120)

        // The TTS audio type is set to "stream", and the internal player is turned off above, so
        // the host must play the TTS audio itself.
        config.putString("tts.audio_type", "stream")
        config.putBoolean("tts.enable_play_dialog_id", true) // 下发TTS播放dialogId

        config.putBoolean("tts.enable_play_finish_dialog_id", true) // 下发TTS finish事件的dialogId

        val ttsLang = "zh-CN"
        config.putString("tts.lang", ttsLang)

        //设置regId
        val regId = MMKVUtils.decodeString("regId").orEmpty()
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX+"SpeechEngineHelper","--------initMiPush encode: " + SensitiveLogUtils.encrypt(regId))
        }
        if (!TextUtils.isEmpty(regId)) {
            config.putString("push.mi_push_regid", regId)
        }

        // Passing applicationContext keeps the Engine from holding a reference to the caller's
        // Activity or Service context.
        return Engine.create(
            context.applicationContext,
            config,
            createClientInfo(context,engineName),
            1,
            object : LoggerHooker {
                override fun d(tag: String, msg: String?) {
                }

                override fun e(tag: String, msg: String?) {
                    aiLogE(this, "AIVS", "$tag:$msg", RuntimeException(msg ?: "Unknown error"))
                }

                override fun i(tag: String, msg: String?) {
                }

                override fun w(tag: String, msg: String?) {
                    aiLogW(this, "AIVS", "$tag:$msg")
                }
            }
        )
    }

    /**
     * An id from the cached AuthConfig wins over the one from DeviceUtils. If authConfig or its
     * deviceId is null, the DeviceUtils value is used.
     */
    fun getDeviceId(context: Context): String {
        val deviceId: String
        val authConfig = ConfigCache.authConfig
        val deviceId1 = authConfig?.deviceId
        // This is called even when the config already has an id, because the debug log below
        // prints both values.
        val deviceId2 = DeviceUtils.getDeviceId(context)
        deviceId = deviceId1 ?: deviceId2
        if (LOG_DEBUG) {
            // The "o-" prefix marks an id taken from the config and "m-" one taken from
            // DeviceUtils. Both ids are logged only through SensitiveLogUtils.encrypt.
            mLogHooker?.d(
                TAG_PREFIX+"SpeechEngineHelper",
                "deviceId:" + (if (deviceId1 != null) "o-" else "m-") + SensitiveLogUtils.encrypt(deviceId) + ",m-" + SensitiveLogUtils.encrypt(
                    deviceId2
                )
            )
        }
        return deviceId
    }
}
