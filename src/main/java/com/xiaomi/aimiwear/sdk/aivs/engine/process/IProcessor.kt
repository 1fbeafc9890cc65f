/*
 * Declares handlers that each take a possibly null Instruction, either alone, with a stream flag
 * and EngineType, or with an InstructionHeader and optional dialog id.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.engine.proxy.SpeechEngineProxyImpl.Companion.EngineType

interface IProcessor {
    fun process(instruction: Instruction<*>?, isStream: Boolean, engineType: EngineType)
    fun processSimple(instruction: Instruction<*>?, isStream: Boolean, engineType: EngineType)
    /**
     * May return null, since the declared return type is nullable.
     */
    fun getTransactionIdForOutChatHistory(): String?
    fun processNlp(parent: InstructionHeader, dialogId: String?, instruction: Instruction<*>?, isDirectMode: Boolean, engineType: EngineType)
    fun processOffline(instruction: Instruction<*>?)
    fun processSpeechRecognizer(header: InstructionHeader, dialogId: String?, instruction: Instruction<*>?)
    /**
     * Adds a streamEnd flag that no other handler here takes.
     */
    fun processSpeechSynthesizer(header: InstructionHeader, dialogId: String?, instruction: Instruction<*>?, streamEnd: Boolean)
    fun processSys(header: InstructionHeader, dialogId: String?, instruction: Instruction<*>?)
}
