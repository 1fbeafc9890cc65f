/*
 * Listener for events, Instruction objects and errors, with no dialogId parameter on any method.
 */
package com.xiaomi.ai.capability.callback

import com.xiaomi.ai.api.common.Instruction

interface CoreCallback {

    fun onEvent(code: Int, msg: String)

    fun onProcess(inst: Instruction<*>)

    fun onError(code: Int, msg: String)
}
