/*
 * Sends text-check, audio transcription, result-fetch, LLM polish and share requests over
 * Retrofit, and hands each result to a caller-supplied callback. Each public request method makes
 * a request id first and runs any local checks. It then asks getToken for a token and builds and
 * subscribes the call inside that token callback. Work runs on the RxJava io scheduler and results
 * arrive on the Android main thread. Non-200 body codes and thrown errors are turned into a
 * response of the same type that carries the request id. While a call is in flight its Disposable
 * sits in a map keyed by that id, so cancel and release can stop it. The id is returned without
 * waiting for the network.
 */
package com.xiaomi.ai.capability.request

import com.google.gson.Gson
import com.xiaomi.ai.capability.AiConfig
import com.xiaomi.ai.capability.log.SmartLog
import com.xiaomi.ai.capability.request.api.TranscribeApi
import com.xiaomi.ai.capability.request.api.TextCheckApi
import com.xiaomi.ai.capability.request.exception.AppException
import com.xiaomi.ai.capability.request.exception.ExceptionHandler
import com.xiaomi.ai.capability.request.model.CheckTextInputParams
import com.xiaomi.ai.capability.request.model.CheckTextInputRequest
import com.xiaomi.ai.capability.request.model.CheckTextInputResponse
import com.xiaomi.ai.capability.request.model.LlmPolishRequest
import com.xiaomi.ai.capability.request.model.LlmPolishResponse
import com.xiaomi.ai.capability.request.model.PolishReqParams
import com.xiaomi.ai.capability.request.model.ShareReqParams
import com.xiaomi.ai.capability.request.model.ShareResponse
import com.xiaomi.ai.capability.request.model.TransReqParams
import com.xiaomi.ai.capability.request.model.TransReqResponse
import com.xiaomi.ai.capability.request.model.TransResParams
import com.xiaomi.ai.capability.request.model.TransResResponse
import com.xiaomi.ai.capability.request.model.TranscribeShareRequest
import com.xiaomi.ai.capability.utils.DeviceUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * 网络请求层接口实现
 * 1. 封装网络请求接口
 * 2. 管理请求的生命周期
 * 3. 对请求到的数据进行解析处理，传递到上层业务
 * 4. 错误码处理
 */
class RequestManager(
    val config: AiConfig,
    val getToken: (callback: (String) -> Unit) -> Unit,
    val getDeviceId: () -> String,
) :
    IRequestManager {

    /**
     * Only a body code of exactly 200 counts as success; every request method maps any other code
     * to its error response.
     */
    companion object {
        private const val TAG = "RequestManager-[AC]"
        private const val CODE_SUCCESS = 200
    }

    /**
     * Read once from config at construction and reused as the app_id in every request.
     */
    private val appId = config.clientId

    /**
     * getDeviceId is called once, when the manager is built, so later changes to the device id are
     * not seen by this instance.
     */
    private val deviceId = getDeviceId()

    /**
     * Built lazily on first use. The base URL depends on the global, env and inner-host flags. It
     * shares the large-file client with the audio upload in fastTranscribeRequest.
     */
    private val transcribeApi by lazy {
        createApi<TranscribeApi>(
            TranscribeApi.Url.getBaseUrl(
                config.isGlobal,
                config.env,
                config.useInnerHost
            ), OkHttpFactory.largeFileTransferClient
        )
    }

    /**
     * The text-check base URL depends only on env, and this service uses the normal client.
     */
    private val textCheckApi by lazy {
        createApi<TextCheckApi>(
            TextCheckApi.Url.getBaseUrl(config.env), OkHttpFactory.normalClient
        )
    }

    /**
     * Holds in-flight subscriptions keyed by request id. An entry is added after subscribe, unless
     * the subscription has already finished. It is removed in the success and error branches or by
     * cancel.
     */
    private val disposables: MutableMap<String, Disposable> = mutableMapOf()

    /**
     * A null or empty path, or a missing file, only logs a warning and returns the builder
     * unchanged, so the body goes out with no "file" part.
     */
    private fun MultipartBody.Builder.addFile(name: String, path: String?): MultipartBody.Builder {
        if (path == null || path.isEmpty()) {
            SmartLog.w(TAG, "addFile, path is empty")
            return this
        }
        val file = File(path)
        if (!file.exists()) {
            SmartLog.w(TAG, "addFile, file is not exist")
            return this
        }
        // The file is sent as one form part named by the caller, with the file's own name as the
        // part filename.
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        addFormDataPart(name, file.name, requestBody)
        return this
    }

    /**
     * Each entry becomes a plain text form part; mapOf keeps insertion order, so parts follow the
     * order the map was written in.
     */
    private fun MultipartBody.Builder.addParams(params: Map<String, String>): MultipartBody.Builder {
        params.forEach { (key, value) ->
            addFormDataPart(key, value)
        }
        return this
    }

    /**
     * Returns an empty string when the params pass, otherwise a short reason that the caller
     * reports with code 10. request_origin is checked first, and a non-empty fileId skips every
     * file check.
     */
    private fun checkTransReqParams(params: TransReqParams): String {
        if (params.requestOrigin.isEmpty()) {
            return "request_origin empty"
        }
        if (params.fileId.isNotEmpty()) {
            return ""
        }
        val file = File(params.filePath)
        if (!file.exists()) {
            return "audio file not exist"
        }
        // The limit is 200 * 1024 * 1024 = 209,715,200 bytes: a file of exactly that size passes,
        // while one byte more is rejected.
        val isOverLimit = file.length() > 200 * 1024 * 1024L
        if (isOverLimit) {
            return "audio file limit 200m"
        }
        return ""
    }

    /**
     * Both request_origin and task_id are required; when both are empty the reason returned is
     * "request_origin empty", since origin is checked first.
     */
    private fun checkTransResParams(params: TransResParams): String {
        if (params.requestOrigin.isEmpty()) {
            return "request_origin empty"
        }
        if (params.taskId.isEmpty()) {
            return "task_id empty"
        }
        return ""
    }

    /**
     * reified lets T::class.java be read inline. The Gson converter and the RxJava2 adapter let
     * the API interfaces declare Single return types.
     */
    private inline fun <reified T : Any> createApi(baseUrl: String, client: OkHttpClient): T =
        Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(T::class.java)

    private fun generateRequestId() = DeviceUtil.generateRequestId()

    /**
     * An empty id, or one not in the map, does nothing. A disposed subscription delivers no
     * callback, so a cancelled request never reaches its callback.
     */
    override fun cancel(id: String) {
        if (id.isEmpty()) return
        disposables[id]?.apply {
            if (!isDisposed) {
                dispose()
            }
            disposables.remove(id)
        }
    }

    /**
     * Disposes every stored subscription but leaves the entries in the map; a later cancel on one
     * of those ids skips dispose and just removes it.
     */
    override fun release() {
        disposables.forEach { (_, value) ->
            value.dispose()
        }
    }

    /**
     * No local checks are made, so every outcome comes through the network path, and the callback
     * runs on the main thread.
     */
    override fun checkTextInput(
        req: CheckTextInputParams, callback: CheckTextInputCallback
    ): String {
        val requestId = generateRequestId()

        SmartLog.i(TAG, "checkTextInput start: $requestId")
        val onResponse = { response: CheckTextInputResponse ->
            SmartLog.i(TAG, "checkTextInput end, res: $response, requestId: $requestId")
            callback.onResponse(response)
        }
        // Error responses keep the local request id and set the last field to null; a null message
        // becomes "".
        val errorResponse = { code: Int, message: String? ->
            CheckTextInputResponse(
                requestId, code, message ?: "", null
            )
        }
        // The request is built only once the token arrives, and the token is passed as the first
        // API argument.
        getToken {
            val disposable = textCheckApi.checkTextInput(
                it, CheckTextInputRequest(
                    requestId, req.domain, req.query, req.isLlm, req.toSpeak
                )
            ).onErrorResumeNext { e: Throwable ->
                val responseError = ExceptionHandler.handleException(e)
                Single.error(responseError)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    val res = if (response.code == CODE_SUCCESS) {
                        // On success, the request id the server echoes back is replaced with the
                        // local one, so callers can match it against the id this method returned.
                        response.copy(requestId = requestId)
                    } else {
                        errorResponse.invoke(response.code, response.msg)
                    }

                    // The entry is removed before the callback runs, so a cancel made from inside
                    // the callback finds nothing to dispose.
                    disposables.remove(requestId)
                    onResponse.invoke(res)
                }, { throwable ->
                    disposables.remove(requestId)
                    // For example, an AppException with code 401 gives (401, its message), while
                    // any other throwable gives (0, its message).
                    val (code, msg) = throwable.parse()
                    onResponse.invoke(errorResponse.invoke(code, msg))
                })
            // A subscription that has already finished, and so already ran its remove, is not
            // stored again.
            if (!disposable.isDisposed) disposables[requestId] = disposable
        }

        return requestId
    }

    /**
     * The id is made before validation, so even a rejected request returns an id, and its error
     * response carries that id.
     */
    override fun fastTranscribeRequest(
        req: TransReqParams, callback: TransRequestCallback
    ): String {
        val requestId = generateRequestId()

        SmartLog.i(TAG, "fastTranscribeRequest start: $requestId")
        val onResponse = { response: TransReqResponse ->
            SmartLog.i(TAG, "fastTranscribeRequest end, res: $response, requestId: $requestId")
            callback.onResponse(response)
        }
        val errorResponse = { code: Int, message: String? ->
            TransReqResponse(
                requestId = requestId,
                taskId = "",
                fileId = "",
                code = code,
                message = message,
                filePath = req.filePath
            )
        }

        // 校验
        val tip = checkTransReqParams(req)
        // Validation failures are reported with code 10 before any token is requested, so this
        // callback runs on the caller's thread, not the main thread.
        if (tip.isNotEmpty()) {
            onResponse.invoke(
                errorResponse.invoke(
                    10, tip
                )
            )
            return requestId
        }

        // When a fileId is given, the request sends file_id to the V2 endpoint instead of
        // uploading the audio, and it leaves out is_enable_polish.
        val isV2 = req.fileId.isNotEmpty()
        // asr_language_list is sent as a JSON string, and the booleans and duration as their
        // toString text, because every form part is text.
        val params = MultipartBody.Builder().setType(MultipartBody.FORM).addParams(
            mapOf(
                "request_id" to requestId,
                "device_id" to deviceId,
                "app_id" to appId,
                "asr_language_list" to Gson().toJson(req.asrLangList),
                "request_origin" to req.requestOrigin,
                "is_enable_speaker_recognition" to req.isEnableSpeakerRecognition.toString(),
                "audio_duration" to req.audioDuration.toString(),
            )
        ).apply {
            if (isV2) {
                addFormDataPart("file_id", req.fileId)
            } else {
                addFile("file", req.filePath)
                addFormDataPart("is_enable_polish", req.isEnablePolish.toString())
            }
        }.build()

        getToken {
            // The endpoint is chosen by the same flag that decided the body parts, so the V2
            // endpoint always gets a body with file_id and no file.
            val api = if (isV2) {
                transcribeApi.fastTranscribeRequestV2(it, requestBody = params)
            } else {
                transcribeApi.fastTranscribeRequest(it, requestBody = params)
            }
            val disposable =
                api.onErrorResumeNext { e: Throwable ->
                    val responseError = ExceptionHandler.handleException(e)
                    Single.error(responseError)
                }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        val res = if (response.code == CODE_SUCCESS) {
                            // The local filePath is copied onto the success response so the caller
                            // can tie the result back to the audio file.
                            response.copy(filePath = req.filePath)
                        } else {
                            errorResponse.invoke(response.code, response.message)
                        }
                        disposables.remove(requestId)
                        onResponse.invoke(res)
                    }, { throwable ->
                        disposables.remove(requestId)
                        // 返回错误
                        val (code, msg) = throwable.parse()
                        // A null message becomes "" here, before the error response is built.
                        onResponse.invoke(errorResponse.invoke(code, msg ?: ""))
                    })
            if (!disposable.isDisposed) disposables[requestId] = disposable
        }

        return requestId
    }

    /**
     * Fetches a transcription result by task id. Unlike checkTextInput, a success response is
     * passed on unchanged, so its requestId is whatever the server sent.
     */
    override fun fetchTranscribeResult(
        req: TransResParams, callback: TransResultCallback
    ): String {
        val requestId = generateRequestId()
        SmartLog.i(TAG, "fetchTranscribeResult start: $requestId")
        val tip = checkTransResParams(req)
        // Error responses keep the request's taskId, so callers can still tell which task failed.
        val errorResponse = { code: Int, message: String? ->
            TransResResponse(
                requestId, req.taskId, "", code, null, message ?: "", null
            )
        }
        val onResponse = { response: TransResResponse ->
            SmartLog.i(TAG, "fetchTranscribeResult end, res: $response, requestId: $requestId")
            callback.onResponse(response)
        }
        // 校验
        if (tip.isNotEmpty()) {
            // Code 10 marks a local validation failure, reported at once without calling getToken.
            onResponse.invoke(
                errorResponse.invoke(
                    10, tip
                )
            )
            return requestId
        }

        getToken {
            // The ids, task id and origin go as separate API arguments, not as a body object.
            val disposable = transcribeApi.fetchTranscribeResult(
                it, requestId, deviceId, req.taskId, appId, req.requestOrigin,
            ).onErrorResumeNext { e: Throwable ->
                    val responseError = ExceptionHandler.handleException(e)
                    Single.error(responseError)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response: TransResResponse ->
                    val res = if (response.code == CODE_SUCCESS) {
                        response
                    } else {
                        errorResponse.invoke(response.code, response.message)
                    }
                    disposables.remove(requestId)
                    onResponse.invoke(res)
                }, { throwable ->
                    disposables.remove(requestId)
                    // 返回错误
                    val (code, msg) = throwable.parse()
                    onResponse.invoke(errorResponse.invoke(code, msg))
                })
            if (!disposable.isDisposed) disposables[requestId] = disposable
        }
        return requestId
    }

    /**
     * Follows the same validation, error and callback path as fetchTranscribeResult, but calls the
     * polish endpoint; it takes the same TransResParams and TransResultCallback.
     */
    override fun fetchPolishResult(
        req: TransResParams, callback: TransResultCallback
    ): String {
        val requestId = generateRequestId()
        SmartLog.i(TAG, "fetchPolishResult start: $requestId")
        val tip = checkTransResParams(req)
        val errorResponse = { code: Int, message: String? ->
            TransResResponse(requestId, req.taskId, "", code, null, message ?: "", null)
        }
        val onResponse = { response: TransResResponse ->
            SmartLog.i(TAG, "fetchPolishResult end, res: $response, requestId: $requestId")
            callback.onResponse(response)
        }
        // 校验
        if (tip.isNotEmpty()) {
            onResponse.invoke(
                errorResponse.invoke(
                    10, tip
                )
            )
            return requestId
        }

        getToken {
            val disposable = transcribeApi.fetchPolishResult(
                it, requestId, deviceId, req.taskId, appId, req.requestOrigin
            ).onErrorResumeNext { e: Throwable ->
                    val responseError = ExceptionHandler.handleException(e)
                    Single.error(responseError)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response: TransResResponse ->
                    val res = if (response.code == CODE_SUCCESS) {
                        response
                    } else {
                        errorResponse.invoke(response.code, response.message)
                    }
                    disposables.remove(requestId)
                    onResponse.invoke(res)
                }, { throwable ->
                    disposables.remove(requestId)
                    // 返回错误
                    val (code, msg) = throwable.parse()
                    onResponse.invoke(errorResponse.invoke(code, msg))
                })
            if (!disposable.isDisposed) disposables[requestId] = disposable
        }
        return requestId
    }

    /**
     * No local checks: channel and data from the request go into the body together with the stored
     * device and app ids.
     */
    override fun llmPolish(
        req: PolishReqParams, callback: LlmPolishCallback
    ): String {
        val requestId = generateRequestId()
        SmartLog.i(TAG, "llmPolish start: $requestId")

        val onResponse = { response: LlmPolishResponse ->
            SmartLog.i(TAG, "llmPolish end, res: $response, requestId: $requestId")
            callback.onResponse(response)
        }

        // Error responses keep the message as given, which may be null, with empty strings for the
        // last two fields.
        val errorResponse = { code: Int, message: String? ->
            LlmPolishResponse(requestId, code, message, "", "")
        }
        getToken {
            val disposable = transcribeApi.llmPolish(
                it, LlmPolishRequest(
                    requestId, deviceId, appId, req.channel, req.data
                )
            ).onErrorResumeNext { e: Throwable ->
                    val responseError = ExceptionHandler.handleException(e)
                    Single.error(responseError)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    val res = if (response.code == CODE_SUCCESS) {
                        response
                    } else {
                        errorResponse.invoke(response.code, response.message)
                    }

                    disposables.remove(requestId)
                    onResponse.invoke(res)
                }, { throwable ->
                    disposables.remove(requestId)
                    val (code, msg) = throwable.parse()
                    onResponse.invoke(errorResponse.invoke(code, msg))
                })
            if (!disposable.isDisposed) disposables[requestId] = disposable
        }
        return requestId
    }

    /**
     * Unlike the other methods, onResponse sets the local request id on every response, success or
     * error, before calling the callback.
     */
    override fun transcribeShareRequest(
        req: ShareReqParams, callback: ShareRequestCallback
    ): String {
        val requestId = generateRequestId()
        SmartLog.i(TAG, "transcribeShareRequest start: $requestId")
        val onResponse = { response: ShareResponse ->
            SmartLog.i(TAG, "transcribeShareRequest end, res: $response, requestId: $requestId")
            callback.onResponse(response.copy(requestId = requestId))
        }
        // A null message becomes "", and the last field is left empty.
        val errorResponse = { code: Int, message: String? ->
            ShareResponse(requestId, code, message ?: "", "")
        }

        getToken {
            val disposable =
                transcribeApi.transcribeShareRequest(
                    it, TranscribeShareRequest(
                        requestId,
                        deviceId,
                        appId,
                        req.transcribeText,
                        req.summaryText,
                        req.picUrls,
                        req.fileId,
                        req.audioDuration
                    )
                ).onErrorResumeNext { e: Throwable ->
                    val responseError = ExceptionHandler.handleException(e)
                    Single.error(responseError)
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                        val res = if (response.code == CODE_SUCCESS) {
                            response
                        } else {
                            errorResponse.invoke(response.code, response.message)
                        }
                        disposables.remove(requestId)
                        onResponse.invoke(res)
                    }, { throwable ->
                        disposables.remove(requestId)
                        // 返回错误
                        val (code, msg) = throwable.parse()
                        onResponse.invoke(errorResponse.invoke(code, msg))
                    })
            if (!disposable.isDisposed) disposables[requestId] = disposable
        }

        return requestId
    }

    // Maps a failure to an error code (AppException code, otherwise 0) and its message
    fun Throwable.parse(): Pair<Int, String?> {
        // The smart cast lets code and message be read from the AppException.
        return if (this is AppException) {
            Pair(code, message)
        } else {
            Pair(0, message)
        }
    }

}
