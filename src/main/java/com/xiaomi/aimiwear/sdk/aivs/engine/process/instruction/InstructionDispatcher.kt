package com.xiaomi.aimiwear.sdk.aivs.engine.process.instruction

import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.aiLogW

/**
 * Instruction dispatcher that routes instructions to processors by payload type
 */
class InstructionDispatcher {
    // Map from payload class to processor
    private val processorMap = mutableMapOf<Class<*>, InstructionProcessor<Any>>()

    // Map from namespace to processor
    private val namespaceMap = mutableMapOf<String, InstructionProcessor<Any>>()
    
    /**
     * Register an instruction processor
     */
    @Suppress("UNCHECKED_CAST")
    fun register(processor: InstructionProcessor<*>) {
        // The cast lets processors of any payload type share one map; the dispatcher passes only
        // payloads whose exact class was registered.
        val types = (processor as InstructionProcessor<Any>).supportedInstructionTypes

        // A processor with no types could never be reached, so it is left unregistered rather than
        // stored under nothing.
        if (types.isEmpty()) {
            aiLogW(this, "Processor ${processor.TAG} has no supported types")
            return
        }
        types.forEach { type ->
            // Warn if there's already a processor registered for this type
            processorMap[type]?.let { existing ->
                aiLogW(this,
                    "Type ${type.simpleName} already registered by ${existing.TAG}, " +
                    "will be overridden by ${processor.TAG}")
            }
            // The last registration wins for a type, so registration order decides which processor
            // handles a shared payload class.
            processorMap[type] = processor
        }
        aiLogi(this, "null%s", types.joinToString { it.simpleName })
    }
    
    /**
     * Dispatch instruction to appropriate processor
     */
    fun dispatch(instruction: Instruction<*>?): Boolean {
        if (instruction?.payload == null) {
            aiLogW(this, "Instruction or payload is null")
            return false
        }
        
        // Lookup uses the exact runtime class, so a subclass of a registered type finds no
        // processor unless it is registered itself.
        val payloadClass = instruction.payload!!.javaClass
        
        // Look up the processor by payload class
        val processor = processorMap[payloadClass]

        // False means nobody handled it, letting the caller try another route.
        return if (processor == null) {
            aiLogi(this, "No processor found for payload type: ${payloadClass.simpleName}, instruction: ${instruction.header?.fullName}")
            false
        } else {
            // Any throwable from a processor is logged and reported as false so one faulty handler
            // does not break dispatch of later instructions.
            try {
                @Suppress("UNCHECKED_CAST")
                processor.process(instruction.header, with(ExtensionFun) { instruction.header?.dialogId?.getOrNull() }, instruction as Instruction<out Any>)
                true
            } catch (e: Throwable) {
                aiLogE(this, "Error dispatching instruction to ${processor.TAG}", e)
                false
            }
        }
    }
    
    /**
     * Check if this dispatcher can handle the instruction
     */
    fun canHandle(instruction: Instruction<*>?): Boolean {
        if (instruction?.payload == null) return false
        
        // Same exact-class rule as dispatch, so this answers true only when dispatch would find a
        // processor.
        val payloadClass = instruction.payload!!.javaClass
        
        return processorMap.containsKey(payloadClass)
    }
    
    /**
     * Clear all registered processors
     */
    fun clear() {
        processorMap.clear()
        // namespaceMap is never filled by register, but it is cleared alongside the payload map.
        namespaceMap.clear()
        aiLogi(this, "Cleared all registered processors")
    }
    
    /**
     * Get all registered processors
     */
    fun getRegisteredProcessors(): List<InstructionProcessor<*>> {
        // One processor registered for several types appears once per type in the map, so
        // duplicates are removed.
        return processorMap.values.distinct()
    }
}
