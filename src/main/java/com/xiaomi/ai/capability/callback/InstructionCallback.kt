/*
 * Single-method listener that receives Instruction objects of any type argument through onProcess.
 */
package com.xiaomi.ai.capability.callback

import com.xiaomi.ai.api.common.Instruction

interface InstructionCallback {

    fun onProcess(inst: Instruction<*>)

}
