/*
 * Builds the AivsConfig shared by the region-specific factories. It copies env, user agent, the
 * crypt and HTTP DNS flags, the ASR and TTS timeouts and the credentials from AiConfig, and fixes
 * the keep-alive, ASR, TTS and locale values. Subclasses call super.create and then add keys or
 * overwrite them.
 */
package com.xiaomi.ai.capability.online.config

import com.xiaomi.ai.capability.AiConfig
import com.xiaomi.ai.core.AivsConfig

open class BaseAivsConfigFactory : IAivsConfigFactory {
    override fun create(config: AiConfig): AivsConfig {
        val aivsConfig = AivsConfig()
        aivsConfig.putInt("aivs.env", config.env)
        aivsConfig.putString("connection.user_agent", config.userAgent)

        aivsConfig.putInt("connection.keep_alive_type", 1)
        aivsConfig.putInt("connection.ping_interval", 5)
        aivsConfig.putInt("connection.max_keep_alive_time", 60)
        aivsConfig.putBoolean("connection.enable_lite_crypt", config.enableLiteCrypt)
        aivsConfig.putBoolean("connection.enable_http_dns", config.enableHttpDns)

        // ASR settings fixed for every config: VAD type 2 and OPUS audio.
        aivsConfig.putInt("asr.vad_type", 2)
        // The ASR timeout is disabled here, although recv_timeout is still taken from
        // config.asrTimeOut.
        aivsConfig.putBoolean("asr.enable_timeout", false)
        aivsConfig.putInt("asr.recv_timeout", config.asrTimeOut)
        aivsConfig.putString("asr.codec", "OPUS")

        // The SDK's own TTS player is off, and the dialog id is enabled for playback.
        aivsConfig.putBoolean("tts.enable_internal_player", false)
        aivsConfig.putBoolean("tts.enable_play_dialog_id", true)
        aivsConfig.putInt("tts.recv_timeout", config.ttsTimeOut)
        
        // Neither subclass changes these keys, so every config gets location CN with the single
        // language zh.
        aivsConfig.putString("locale.location", "CN")
        aivsConfig.putStringList("locale.langs", listOf("zh"))

        aivsConfig.putString("auth.client_id", config.clientId)
        aivsConfig.putString("auth.anonymous.api_key", config.apiKey)
        aivsConfig.putString("auth.anonymous.sign_secret", config.signSecret)

        return aivsConfig
    }
}
