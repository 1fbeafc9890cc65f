/*
 * Submits audio files for fast transcription, fetches transcription results, refreshes file URLs
 * and reads tokens through a request manager looked up from the engine's capability on every call.
 * A single shared instance keeps the id of the latest submission and an optional listener; when a
 * listener is set, it receives submission results in place of the per-call callback.
 * uploadingFileMap marks a file path true while its submission is pending and false once a
 * response arrives or submission fails. Submission and URL refresh both require parseUserId to
 * yield a positive numeric user id first.
 */
package com.xiaomi.ai.internal.transcribe

import com.xiaomi.ai.capability.request.TransRequestCallback
import com.xiaomi.ai.capability.request.TransResultCallback
import com.xiaomi.ai.capability.request.model.TransReqResponse
import com.xiaomi.ai.capability.request.model.TransResResponse
import com.xiaomi.ai.capability.request.model.TranscribeStatusType
import com.xiaomi.ai.internal.auth.OAuthHelper
import com.xiaomi.ai.internal.engine.AiEngineManager
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.tools.SensitiveLogUtils
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode

class TranscribeAbility private constructor() {
    companion object {
        /**
         * Synchronized lazy initialization means concurrent first accesses still create exactly
         * one instance.
         */
        val INSTANCE: TranscribeAbility by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TranscribeAbility()
        }

        /**
         * Shared by all callers and keyed by file path; entries are set to false after completion
         * rather than removed.
         */
        val uploadingFileMap = ConcurrentHashMap<String, Boolean>()

        /**
         * Returns null when the engine has no capability, and each caller must handle that null;
         * authorization is loaded through the lambda passed in.
         */
        private fun getTranscribeRequestManager() =
            AiEngineManager.INSTANCE.aiCapability?.getRequestManager {
                OAuthHelper.loadAuthorizationAsync(it)
            }
    }

    private var transcribeListener: ((Result<TransReqResponse>) -> Unit)? = null
    /**
     * Overwritten by each submission and never cleared, so cancelRequest only targets the most
     * recent request id.
     */
    private var reqId: String? = null

    fun cancelRequest() {
        reqId?.let {
            getTranscribeRequestManager()?.cancel(it)
        }
    }

    private fun failFastTranscribe(
        filePath: String,
        error: IllegalStateException,
        onResult: (Result<TransReqResponse>) -> Unit
    ) {
        aiLogW(this,TAG,"fastTranscribeRequest fail msg: ${error.message}")
        uploadingFileMap[filePath] = false
        // invoke returns Unit, not null, so onResult runs only when no listener is set.
        transcribeListener?.invoke(Result.failure(error)) ?: onResult(Result.failure(error))
    }

    fun fastTranscribeRequest(
        asrLanguageList: MutableList<String> = mutableListOf(
            "zh-CN", "en-US"
        ),
        isEnableSpeakerRecognition: Boolean = false,
        filePath: String,
        audioDuration: Long,
        userId: String,
        onResult: (Result<TransReqResponse>) -> Unit = {}
    ) {
        aiLogi(this,TAG, "fastTranscribeRequest: isEnableSpeaker $isEnableSpeakerRecognition, asrLanguageList $asrLanguageList, audioDuration: $audioDuration")
        // Set before the user id check so that every failure path below can reset it to false.
        uploadingFileMap[filePath] = true
            val callback = object : TransRequestCallback {
                override fun onResponse(res: TransReqResponse) {
                    uploadingFileMap[filePath] = false
                    aiLogi(this,TAG,"fastTranscribeRequest response $res")
                    aiLogi(this,TAG, "fastTranscribeRequest response.code: ${res.code}")
                    // Only code 200 counts as success; a code such as 500 becomes an Exception
                    // whose message is "500".
                    if (res.code == 200) {
                        transcribeListener?.invoke(
                            Result.success(
                                res
                            )
                        ) ?: onResult(Result.success(res))
                    } else {
                        val ex = Exception(res.code.toString())
                        transcribeListener?.invoke(Result.failure(ex)) ?: onResult(Result.failure(ex))
                    }
                }
            }
            val miUserId = parseUserId(userId)
            // Inputs like "abc", "0" or "-5" parse to null and fail with "empty mi user id".
            if (miUserId != null) {
                val requestManager = getTranscribeRequestManager()
                if (requestManager == null) {
                    failFastTranscribe(
                        filePath,
                        IllegalStateException("transcribe request manager unavailable"),
                        onResult
                    )
                    return
                }
                // The returned id replaces any earlier one, which is what cancelRequest later
                // uses.
                reqId = requestManager.fastTranscribeRequest(
                    miUserId,
                    asrLanguageList,
                    "glasses",
                    isEnableSpeakerRecognition,
                    filePath,
                    audioDuration,
                    false,
                    callback
                )
                aiLogi(this,TAG,"fastTranscribeRequest request $reqId")
            } else {
                failFastTranscribe(
                    filePath,
                    IllegalStateException("empty mi user id"),
                    onResult
                )
            }
    }


    fun fetchTranscribeResult(
        taskId: String,
        token: String,
        onResult: (Result<TransResResponse>) -> Unit = {}
    ) {
        val callback = object : TransResultCallback {
            override fun onResponse(res: TransResResponse) {
                aiLogi(this,TAG,"fetchTranscribeResult: ${res.code} $res")
                // Code 200 with status RESULT succeeds; code 200 with any other status is only
                // logged and onResult is not called, so the caller has to fetch again; any other
                // code fails with the code as the message.
                when {
                    res.code == 200 && res.status == TranscribeStatusType.RESULT -> {
                        onResult(Result.success(res))
                    }

                    res.code == 200 -> {
                        aiLogi(this,TAG,"fetchTranscribeResult status: ${res.status}")
                    }

                    else -> {
                        onResult(Result.failure(Exception(res.code.toString())))
                    }
                }
            }
        }
        // The token is only logged after SensitiveLogUtils.encrypt, never in raw form.
        aiLogi(this,TAG, "fetchTranscribeResult ,${SensitiveLogUtils.encrypt(token)},taskId:$taskId")
        // When no request manager is available this does nothing, and onResult is never called.
        getTranscribeRequestManager()?.fetchTranscribeResult(
            taskId,
            "glasses",
            callback
        )
    }

    fun getToken(callback: (token: String) -> Unit){
        // If the engine has no capability, the callback is never invoked.
        AiEngineManager.INSTANCE.aiCapability?.getToken { token ->
            callback(token)
        }
    }

    fun refreshFileUrl(filePath: String, userId: String, callback: (url: String) -> Unit) {
            val miUserId = parseUserId(userId)
            if (miUserId != null) {
                val requestManager = getTranscribeRequestManager()
                if (requestManager == null) {
                    aiLogW(this, TAG, "refreshFileUrl request manager unavailable")
                    // An empty string is how the callback learns that no URL could be obtained.
                    callback("")
                    return
                }
                requestManager.refreshFileUrl(miUserId, filePath, callback)
                aiLogi(this,TAG,"refreshFileUrl $filePath")
            } else {
                aiLogi(this,TAG,"skip refreshFileUrl because mi user id is invalid")
                callback("")
            }
    }

    fun setTranscribeListener(callback: (Result<TransReqResponse>) -> Unit) {
        // A non-null listener redirects every later submission result away from the per-call
        // onResult; this method cannot clear it.
        transcribeListener = callback
    }
}
private const val TAG: String = "TranscribeAbility"

// Returns the user id as a positive number, or null when it is blank, not numeric or not positive.
fun parseUserId(rawUserId: String?): Long? {
    // For example "123" gives 123, while "0" gives null at the positivity check.
    return rawUserId
        ?.takeIf { it.isNotBlank() }
        ?.toLongOrNull()
        ?.takeIf { it > 0L }
}
