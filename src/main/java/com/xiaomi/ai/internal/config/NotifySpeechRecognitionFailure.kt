/*
 * Reports a failed recognition to the callback as (false, null).
 */
package com.xiaomi.ai.internal.config

internal suspend fun notifySpeechRecognitionFailure(oonAction:(Boolean, String?)->Unit) {
    oonAction(false,null)
}
