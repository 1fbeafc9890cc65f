/*
 * Single-method listener for errors, each reported with a dialogId, a code and a message.
 */
package com.xiaomi.ai.capability.callback

interface ErrorCallback {

    fun onError(dialogId: String, code: Int, msg: String)
}
