// Stand-in for the speech SDK's instruction capability: the Engine hands each server instruction here; true means handled.
package com.xiaomi.ai.android.capability;

import com.xiaomi.ai.api.common.Instruction;

public abstract class InstructionCapability extends Capability {
    public abstract boolean process(Instruction<?> instruction);

    /** Binary server data with its extra description; not handled unless overridden. */
    public boolean processBinary(byte[] data, String extra) {
        return false;
    }
}
