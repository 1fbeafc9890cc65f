/*
 * Builds the proxy's three speech engines and stores them on it. It first initializes the phone
 * bridge and clears the cached token, then creates the main, image and TTS engines through the
 * device OAuth helper.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import android.content.Context
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.data.model.AuthConfig
import com.xiaomi.aimiwear.sdk.aivs.utils.SpeechEngineHelper
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

class SpeechEngineInitializer(
    private val impl: SpeechEngineProxyImpl,
    private val context: Context,
    private val config: AuthConfig
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        impl.phoneBridge.init(context)
        ConfigCache.cleanToken()
        // The main engine gets a fresh name on each call, "main_" plus a UUID with its dashes
        // removed, so 32 hex characters. The image and TTS engines use fixed names and pass an
        // extra true flag.
        impl.aiEngine = SpeechEngineHelper.createDeviceOauthEngine(
            context, config, UUID.randomUUID().toString().replace("-", "").let { "main_$it" }
        )
        impl.imageEngine = SpeechEngineHelper.createDeviceOauthEngine(context, config, "image_engine_android", true)
        impl.ttsEngine = SpeechEngineHelper.createDeviceOauthEngine(context, config, "tts_engine_android", true)
    }
}
