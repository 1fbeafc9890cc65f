package com.xiaomi.aimiwear.sdk.aivs.engine.process.business

import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader

/**
 * Business processor interface for handling specific business logic
 */
interface BusinessProcessor<T> {
    val TAG: String
    /**
     * Each class in this set is a payload type this processor claims; callers are expected to
     * route only instructions carrying these types.
     */
    val supportedInstructionTypes: Set<Class<out T>>
    
    /**
     * Check if this processor can handle the given instruction
     */
    fun contains(header: InstructionHeader, instruction: Instruction<*>?): Boolean
    
    /**
     * Process the instruction
     */
    fun process(header: InstructionHeader?, dialogId: String?, instruction: Instruction<out T>)
}
