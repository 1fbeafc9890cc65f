/*
 * Interrupts chosen speech engines held by the proxy, but only when interruptPay is true. A null
 * selection means every engine type is interrupted. Otherwise only the listed types are
 * interrupted. An engine that has not been created yet is skipped by the null-safe call.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import kotlinx.coroutines.CoroutineScope

class SpeechEngineInterruptor(
    private val interruptPay: Boolean,
    private val interruptEngines: Set<SpeechEngineProxyImpl.Companion.EngineType>?,
    private val impl: SpeechEngineProxyImpl
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With interruptPay false, nothing is interrupted, even if engines were listed.
        if (interruptPay) {
            // No explicit selection means all engines are interrupted
            val engines = interruptEngines ?: setOf(
                SpeechEngineProxyImpl.Companion.EngineType.MAIN,
                SpeechEngineProxyImpl.Companion.EngineType.IMAGE,
                SpeechEngineProxyImpl.Companion.EngineType.TTS
            )
            // An empty but non-null set matches none of these checks, so no engine is interrupted.
            if (engines.contains(SpeechEngineProxyImpl.Companion.EngineType.MAIN)) {
                impl.aiEngine?.interrupt()
            }
            if (engines.contains(SpeechEngineProxyImpl.Companion.EngineType.IMAGE)) {
                impl.imageEngine?.interrupt()
            }
            if (engines.contains(SpeechEngineProxyImpl.Companion.EngineType.TTS)) {
                impl.ttsEngine?.interrupt()
            }
        }
    }
}
