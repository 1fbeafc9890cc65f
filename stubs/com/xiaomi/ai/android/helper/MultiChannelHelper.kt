// Stand-in for the speech SDK's wake-up audio uploader: sends the wake-up audio through the Engine and reports the outcome.
package com.xiaomi.ai.android.helper

import com.xiaomi.ai.android.core.Engine

class MultiChannelHelper(private val engine: Engine?) {
    interface MultiChannelCallback {
        fun onError(s: String)

        fun onSuccess(s: String)
    }

    fun uploadData(info: WakeupInfo, buffer: ByteArray?, channel: Int, bits: Int, rate: Int, callback: MultiChannelCallback) {
        val id = info.requestId.orEmpty()
        when {
            engine == null -> callback.onError("$id: no engine")
            buffer == null || buffer.isEmpty() -> callback.onError("$id: no audio")
            engine.postData(buffer, true) -> callback.onSuccess(id)
            else -> callback.onError("$id: not connected")
        }
    }
}
