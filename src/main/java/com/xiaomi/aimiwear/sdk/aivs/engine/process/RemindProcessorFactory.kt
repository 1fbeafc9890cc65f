/*
 * Creates a new RemindProcessor from the instruction processor's context each time it is invoked.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.RemindProcessor

class RemindProcessorFactory(private val processor: InstructionProcessor) : () -> RemindProcessor {
    override fun invoke(): RemindProcessor {
        return RemindProcessor(processor.context)
    }
}
