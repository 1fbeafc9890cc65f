package com.xiaomi.aimiwear.sdk.aivs.engine.process.instruction

import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader

/**
 * Instruction processor interface for handling specific instruction types
 */
interface InstructionProcessor<T> {
    val TAG: String
    /**
     * Each class is a payload type to register; the dispatcher matches these by exact class only.
     */
    val supportedInstructionTypes: Set<Class<out T>>

    /**
     * Process the instruction
     */
    fun process(header: InstructionHeader?, dialogId: String?, instruction: Instruction<out T>)
}
