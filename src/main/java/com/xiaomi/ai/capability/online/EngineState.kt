/*
 * Tracks what an engine is doing: idle, or one request id bound to the processor handling it.
 */
package com.xiaomi.ai.capability.online

import com.xiaomi.ai.capability.online.processor.IProcessor

sealed class EngineState(open val id: String) {
    /**
     * Idle holds an empty id and no processor.
     */
    object Idle : EngineState("")
    data class Recognize(override val id: String, val processor: IProcessor) : EngineState(id)
    data class Tts(override val id: String, val processor: IProcessor) : EngineState(id)
    data class TextTranslate(override val id: String, val processor: IProcessor) : EngineState(id)
}
