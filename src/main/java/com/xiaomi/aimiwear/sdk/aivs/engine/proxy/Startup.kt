package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.data.model.AccountConfig
import com.xiaomi.aimiwear.sdk.aivs.engine.process.InstructionProcessor
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import kotlinx.coroutines.CoroutineScope

internal suspend fun SpeechEngineProxyImpl.startupTask(
    scope: CoroutineScope,
    account: AccountConfig
) {
    // The account config is cached before InstructionProcessor and the capabilities are created.
    ConfigCache.accountConfig = account
    instructionProcessor = InstructionProcessor(context, phoneBridge, this)
    // Capabilities are registered before any engine starts, so callbacks fired during start
    // already have their handlers.
    registerCapability(aiEngine, true, SpeechEngineProxyImpl.Companion.EngineType.MAIN)
    registerCapability(imageEngine, false, SpeechEngineProxyImpl.Companion.EngineType.IMAGE)
    registerTtsCapability()
    // Each result is null when that engine is absent. One engine failing to start does not stop
    // the others from starting.
    val isSuccess1 = aiEngine?.start()
    val isSuccess2 = imageEngine?.start()
    val isSuccess3 = ttsEngine?.start()
    if (LOG_DEBUG) {
        mLogHooker?.d(TAG_PREFIX + scope::class.java.simpleName, "init result:$isSuccess1,$isSuccess2,$isSuccess3")
    }
}
