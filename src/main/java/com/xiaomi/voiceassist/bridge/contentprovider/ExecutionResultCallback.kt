/*
 * Single-method callback that SignedBridge.sendInstructionAsync invokes with the call's result,
 * which is null on failure.
 */
package com.xiaomi.voiceassist.bridge.contentprovider

import android.os.Bundle

fun interface ExecutionResultCallback {
    fun onResult(result: Bundle?)
}
