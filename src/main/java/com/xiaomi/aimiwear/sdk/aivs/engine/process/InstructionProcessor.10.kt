package com.xiaomi.aimiwear.sdk.aivs.engine.process

/**
 * Implements IProcessor but declares no members beyond an empty companion.
 */
class InstructionProcessor : IProcessor {

    companion object
}
