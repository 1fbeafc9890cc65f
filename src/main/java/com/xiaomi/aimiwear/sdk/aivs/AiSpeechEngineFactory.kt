/*
 * Each call builds a new AiSpeechEngine, so calls never share an instance.
 */
package com.xiaomi.aimiwear.sdk.aivs

/**
 * AiSpeechEngine工厂
 *
 */
object AiSpeechEngineFactory : () -> AiSpeechEngine {

    override fun invoke(): AiSpeechEngine {
        return AiSpeechEngine()
    }

}
