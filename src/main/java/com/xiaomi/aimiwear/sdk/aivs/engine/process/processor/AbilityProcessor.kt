package com.xiaomi.aimiwear.sdk.aivs.engine.process.processor

import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader

/**
 * Interface for ability-specific processors
 */
interface AbilityProcessor {
    /**
     * Get the TAG for this processor
     */
    val TAG: String
    
    /**
     * Process an instruction for this ability
     * @param header The instruction header
     * @param dialogId The dialog ID
     * @param instruction The instruction
     */
    fun process(header: InstructionHeader?, dialogId: String?, instruction: Instruction<*>?)
}
