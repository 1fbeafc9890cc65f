/*
 * Builds a new InstructionDispatcher each time it is invoked, registering the processor's
 * application processor and then its offline processor.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.aimiwear.sdk.aivs.engine.process.instruction.InstructionDispatcher

class InstructionDispatcherFactory(private val processor: InstructionProcessor) : () -> InstructionDispatcher {

    override fun invoke(): InstructionDispatcher {
        return InstructionDispatcher().apply {
            register(processor.applicationProcessor)
            register(processor.offlineProcessor)
        }
    }
}
