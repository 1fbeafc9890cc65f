/*
 * Creates a new PhoneCallProcessor from the instruction processor's context on each invocation, so
 * callers get a fresh instance every time.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.PhoneCallProcessor

class PhoneCallProcessorFactory(private val processor: InstructionProcessor) : () -> PhoneCallProcessor {
    override fun invoke(): PhoneCallProcessor {
        return PhoneCallProcessor(processor.context)
    }
}
