/*
 * Wraps a deferred call that hands the captured header, dialog id and instruction to the
 * processor's audio player handling when invoked.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader

class ProcessPlayTaskAction(private val processor: InstructionProcessor, private val header: InstructionHeader, private val dialogId: String, private val instruction: Instruction<*>) : () -> Unit {
    override fun invoke() {
        processor.processAudioPlayer(header, dialogId, instruction)
    }
}
