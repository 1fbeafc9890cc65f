/*
 * Reports a successful recognition to the callback as (true, null).
 */
package com.xiaomi.ai.internal.config

internal suspend fun notifySpeechRecognitionSuccess(oonAction:(Boolean, String?)->Unit) {
   oonAction(true,null)
}
