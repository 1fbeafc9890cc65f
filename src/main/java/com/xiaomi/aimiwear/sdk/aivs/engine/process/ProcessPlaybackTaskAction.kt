/*
 * Wraps a deferred call that passes the captured header, dialog id and instruction to the
 * processor's playback controller handling when invoked.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader

class ProcessPlaybackTaskAction(private val processor: InstructionProcessor, private val header: InstructionHeader, private val dialogId: String, private val instruction: Instruction<*>) : () -> Unit {
    override fun invoke() {
        processor.processPlaybackController(header, dialogId, instruction)
    }
}
