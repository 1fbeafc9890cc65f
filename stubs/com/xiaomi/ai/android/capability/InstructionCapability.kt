// Stand-in for the speech SDK's instruction capability: the Engine hands each server instruction here; true means handled.
package com.xiaomi.ai.android.capability

import com.xiaomi.ai.api.common.Instruction

abstract class InstructionCapability : Capability() {
    abstract fun process(instruction: Instruction<*>): Boolean
}
