/*
 * Reports success: the callback gets true and a null message.
 */
package com.xiaomi.ai.internal.config

internal fun notifyVoiceWakeupSucceeded(callResultBlock: (Boolean, String?) -> Unit) {
    callResultBlock(true, null)
}
