/*
 * Recognition listener: start, result and stop are each tagged with an id, and stop also carries a
 * code and a reason.
 */
package com.xiaomi.ai.capability.callback

import com.xiaomi.ai.capability.model.RecognizeResult

interface SpeechRecognizeCallback {

    fun onRecognizeStart(id: String)
    fun onRecognizeResult(id: String, result: RecognizeResult)
    fun onRecognizeStop(id: String, code: Int, reason: String)
}
