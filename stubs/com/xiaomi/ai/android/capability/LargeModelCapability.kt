// Stand-in for the speech SDK's large-model capability: the Engine hands streamed instructions and stream TTS audio here.
package com.xiaomi.ai.android.capability

import com.xiaomi.ai.api.common.Instruction

abstract class LargeModelCapability : Capability() {
    abstract fun onStreamInstruction(instruction: Instruction<*>?)

    abstract fun onTtsStart(sampleRate: Int, dialogId: String?)

    abstract fun onTtsData(data: ByteArray?, dialogId: String?)

    abstract fun onTtsFinish(dialogId: String?)
}
