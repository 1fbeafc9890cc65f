/*
 * Declares a bridge contract. Callers initialize it with an Android Context, read optional
 * cross-device context entries, forward instructions under an optional dialog id, then release it.
 */
package com.xiaomi.aimiwear.sdk.aivs.bridge

import android.content.Context
import com.xiaomi.ai.api.Application
import com.xiaomi.ai.api.common.Instruction

interface IBridge {
    fun init(context: Context)
    fun contextList(context: Context): List<com.xiaomi.ai.api.common.Context<Application.CrossDeviceInfo>>?
    fun sendInstruction(context: Context, dialogId: String?, instruction: Instruction<*>?)
    fun release(context: Context)
}
