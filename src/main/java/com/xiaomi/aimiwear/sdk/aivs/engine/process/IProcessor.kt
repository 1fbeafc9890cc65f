package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl.Companion.EngineType

/**
 * Processes AIVS instructions received from the speech engine; implementations decide handling per
 * engine type.
 */
interface IProcessor {
    /**
     * Instruction may be null, so implementations must tolerate a missing instruction.
     */
    fun process(instruction: Instruction<*>?, isStream: Boolean, engineType: EngineType)
    fun processSimple(instruction: Instruction<*>?, isStream: Boolean, engineType: EngineType)
    fun getTransactionIdForOutChatHistory(): String?
}
