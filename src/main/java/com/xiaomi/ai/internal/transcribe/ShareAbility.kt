/*
 * Sends two requests through the engine's request manager and turns each response code into a
 * result: 200 counts as success and any other code as failure. Each method builds a one-shot
 * callback, hands it over and returns at once, and the answer arrives later through onResult. If
 * getRequestManager() returns null, the safe call skips the request and onResult is never invoked.
 */
package com.xiaomi.ai.internal.transcribe

import com.xiaomi.ai.capability.request.CheckTextInputCallback
import com.xiaomi.ai.capability.request.ShareRequestCallback
import com.xiaomi.ai.capability.request.model.CheckTextInputResponse
import com.xiaomi.ai.capability.request.model.ShareResponse
import com.xiaomi.ai.internal.engine.AiEngineManager
import com.xiaomi.aimiwear.sdk.base.log.aiLogi

class ShareAbility private constructor() {

    companion object {
        /**
         * Created on first access under a lock, so concurrent first callers share one instance;
         * the private constructor leaves this as the only way to get one.
         */
        val INSTANCE: ShareAbility by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ShareAbility()
        }
    }

    fun checkInputText(
        inputText: String,
        onResult: (Boolean, CheckTextInputResponse) -> Unit
    ) {
        val callback = object : CheckTextInputCallback {
            override fun onResponse(res: CheckTextInputResponse) {
                aiLogi(this, "checkInputText inputText -> $inputText, res -> $res")
                // Only code 200 yields true; the full response is passed on in both cases.
                when (res.code) {
                    200 -> {
                        onResult.invoke(true, res)
                    }
                    else -> {
                        onResult.invoke(false, res)
                    }
                }
            }
        }

        val requestId = AiEngineManager.INSTANCE.getRequestManager()?.checkTextInput(
            "audioEdit",
            inputText,
            false,
            "",
            callback
        )
        // requestId is null when no request manager was available.
        aiLogi(this, "checkInputText requestId -> $requestId")
    }

    fun transcribeShareRequest(
        transcribeText: String?,
        summaryText: String?,
        fileId: String?,
        audioDuration: Long,
        onResult: (Result<ShareResponse>) -> Unit
    ) {
        val callback = object : ShareRequestCallback {
            override fun onResponse(res: ShareResponse) {
                val code = res.code
                val requestId = res.requestId
                aiLogi(this, "transcribeShareRequest: $code $res $requestId")
                when (res.code) {
                    200 -> {
                        onResult.invoke(Result.success(res))
                    }
                    else -> {
                        // The code becomes the exception message; for example, code 500 gives
                        // Exception("500").
                        onResult.invoke(Result.failure(Exception(res.code.toString())))
                    }
                }
            }
        }

        AiEngineManager.INSTANCE.getRequestManager()?.transcribeShareRequest(
            transcribeText,
            summaryText,
            listOf(),
            fileId,
            audioDuration,
            callback
        )
    }
}
