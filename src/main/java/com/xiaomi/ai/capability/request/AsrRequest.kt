/*
 * Runs transcription of an audio file as one RxJava chain in three steps: upload the file (or
 * reuse a task id stored for that path), poll for the transcript, then optionally poll for a
 * polished result. Each step reports its progress and its elapsed time to a tracking callback.
 * Task ids are kept in SharedPreferences keyed by file path. Entries are dropped when the server
 * reports the task missing, returns code 414 or returns an unexpected status, and the whole chain
 * then starts over once with a fresh upload. Responses that are not yet final become typed
 * exceptions that retry predicates match, so polling is done by resubscribing. One pending chain
 * per path is kept in a map, and the id of the request in flight is kept in a field so that cancel
 * can stop both.
 */
package com.xiaomi.ai.capability.request

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import androidx.core.content.edit
import com.google.gson.Gson
import com.xiaomi.ai.capability.log.SmartLog
import com.xiaomi.ai.capability.request.ext.retryWithDelay
import com.xiaomi.ai.capability.request.model.TransReqResponse
import com.xiaomi.ai.capability.request.model.TransResResponse
import com.xiaomi.ai.capability.request.model.TranscribeStatusType
import com.xiaomi.ai.capability.track.FileTranscribeTrackCallback
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate

/**
 * request starts the upload and fetch calls and returns an id for each; manager cancels a started
 * call by that id.
 */
class AsrRequest(private val ctx: Context, private val request: IRequest, private val manager: IManager) :
    IAsrRequest {
    companion object {
        private const val TAG = "AsrRequest-[AC]"

        /**
         * A 414 response clears the stored task for the file and ends in Error414, which the outer
         * retry(1) answers with one full restart.
         */
        private const val CODE_414 = 414
        private const val CODE_SUCCESS = 200
    }

    private val gson = Gson()

    /**
     * Keyed by file path; a second call for the same path replaces the entry, and the identity
     * checks against self in the terminal handlers keep an older chain from removing a newer
     * entry.
     */
    private val disposables = hashMapOf<String, Disposable>()

    /**
     * A single field for all calls, holding the id returned when the latest request was started;
     * each response callback resets it to empty, which cancel reads as "nothing in flight".
     */
    private var runningTask = ""

    override fun getAsrResult(
        requestOrigin: String,
        asrLangList: List<String>,
        isEnableSpeakerRecognition: Boolean,
        filePath: String,
        audioDuration: Long,
        isEnablePolish: Boolean,
        maxRetries: Int,
        retryTimeInterval: Long,
        disableCache: Boolean,
        cb: TransCallback
    ): Cancelable {
        SmartLog.i(
            TAG,
            "getAsrResult, asrLangList: $asrLangList" +
                    ", requestOrigin: $requestOrigin" +
                    ", isEnableSpeakerRecognition: $isEnableSpeakerRecognition" +
                    ", maxRetries: $maxRetries" +
                    ", retryTimeInterval: $retryTimeInterval" +
                    ", filePath: $filePath" +
                    ", isEnablePolish: $isEnablePolish"
        )
        // Every lifecycle event of this call (start, stages, step results, success, failure) goes
        // through this wrapper around cb.
        val callback = FileTranscribeTrackCallback(requestOrigin, filePath, audioDuration, cb)
        // stage: 0/1 upload start/end, 2/3 fetch result start/end, 4/5 fetch polish result start/end
        val onStage: (requestId: String, stage: Int, msg: String) -> Unit = { requestId, stage, msg ->
            SmartLog.i(
                TAG,
                "getAsrResult stage changed, requestId: $requestId, stage: $stage, msg: $msg"
            )
            callback.onStage(requestId, stage, msg)
        }

        // Lets the terminal handlers confirm that the map entry for filePath is still this chain
        // before removing it; assigned once subscribe has returned.
        var self: Disposable? = null
        // Starting from a single Unit makes onStart run at subscription, before either the cache
        // lookup or the upload.
        val d = Observable.just(Unit)
            .doOnNext {
                callback.onStart()
            }
            .flatMap {
                // With disableCache set, any stored task is ignored and the file is always
                // uploaded again.
                val task = if (disableCache) null else this.getTask(filePath)
                SmartLog.i(
                    TAG,
                    "disableCache: $disableCache, uploadTask: $task"
                )
                // A stored non-empty taskId skips the upload entirely, so onUploadFileSuccess is
                // not reported on this path.
                if (task?.taskId?.isNotEmpty() == true) {
                    Observable.just(task.taskId)
                } else {
                    this.fastTranscribeRequest(
                        asrLangList,
                        requestOrigin,
                        isEnableSpeakerRecognition,
                        audioDuration,
                        filePath,
                        isEnablePolish,
                        onStage
                    )
                        .onErrorResumeNext {
                            // Turns error code 4 into UnknownHostError so that the retry predicate
                            // below can recognise it.
                            Observable.error(handleException(it))
                        }
                        .retryWithDelay(3, 3000) {
                            it is UnknownHostError
                        }
                        .doOnNext {
                            callback.onUploadFileSuccess(it.first, it.second)
                        }
                        .map {
                            it.second.taskId
                        }
                }
            }
            .flatMap { taskId ->
                this.fetchTranscribeResult(taskId, requestOrigin, filePath, onStage)
                    .onErrorResumeNext {
                        Observable.error(
                            handleException(it)
                        )
                    }
                    .retryWithDelay(maxRetries, retryTimeInterval) {
                        it is StatusProcessing || it is UnknownHostError
                    }
                    .doOnNext {
                        callback.onFetchTranscribeResultSuccess(it.first, it.second)
                    }
                    .map {
                        it.second
                    }
            }
            .flatMap {
                // Polling uses the taskId from the transcript response, and the emitted value is
                // the polish response in place of the transcript.
                if (isEnablePolish) {
                    this.fetchPolishResult(it.taskId, requestOrigin, filePath, onStage)
                        .onErrorResumeNext {
                            Observable.error(handleException(it))
                        }
                        .retryWithDelay(maxRetries, retryTimeInterval) {
                            it is StatusPolishing || it is UnknownHostError
                        }
                        .doOnNext {
                            callback.onFetchPolishResultSuccess(it.first, it.second)
                        }
                        .map {
                            it.second
                        }
                } else {
                    Observable.just(it)
                }
            }
            .retry(1) {
                if (it is StatusNotFound || it is Error414) {
                    SmartLog.i(
                        TAG,
                        "retry get asr result, reason: ${it.message}"
                    )
                    true
                } else {
                    false
                }
            }
            .subscribe({
                SmartLog.i(TAG, "getAsrResult, result: $it")
                callback.onSuccess(it)
                // This call's entry keyed by filePath is dropped on both success and failure, so a later
                // call for the same file starts clean.
                if (disposables[filePath] === self) cancel(filePath)
            }, {
                SmartLog.e(TAG, "getAsrResult error: $it")
                // Typed errors carry their request id, code and stage; any other throwable is
                // reported with an empty id, code -1 and stage UNKNOWN.
                if (it is RequestException) {
                    callback.onFail(it.requestId, it.code, it.msg, it.requestStage)
                } else {
                    callback.onFail("", -1, it.message, RequestStage.UNKNOWN)
                }
                if (disposables[filePath] === self) this.cancel(filePath)
            })
        self = d
        disposables[filePath] = d

        // Cancels by filePath, so it acts on whichever chain is stored for that path when it is
        // called.
        return object : Cancelable {
            override fun cancel() {
                this@AsrRequest.cancel(filePath)
            }
        }
    }

    /**
     * Only a RequestException with code 4 is rewritten to UnknownHostError, keeping its id, stage
     * and message (null becomes ""); every other throwable passes through unchanged.
     */
    fun handleException(it: Throwable): Throwable {
        return if (it !is RequestException) {
            it
        } else {
            if (it.code == 4) {
                UnknownHostError(it.requestId, it.requestStage, it.msg ?: "")
            } else {
                it
            }
        }
    }

    /**
     * Each subscription starts one upload and emits a pair of (milliseconds from start to
     * response, response). Because retries resubscribe, every retry is a new upload.
     */
    fun fastTranscribeRequest(
        asrLangList: List<String>,
        requestOrigin: String,
        isEnableSpeakerRecognition: Boolean,
        audioDuration: Long,
        filePath: String,
        isEnablePolish: Boolean,
        onStage: (requestId: String, stage: Int, msg: String) -> Unit
    ) = Observable.create<Pair<Long, TransReqResponse>> {
        val start = System.currentTimeMillis()
        // The returned id is both the cancel handle and the request id reported for stage 0, which
        // is why stage 0 is reported only after this call.
        runningTask = request.fastTranscribeRequestV1(
            asrLangList,
            requestOrigin,
            isEnableSpeakerRecognition,
            filePath,
            audioDuration,
            isEnablePolish,
            object : TransRequestCallback {
                override fun onResponse(response: TransReqResponse) {
                    SmartLog.i(TAG, "fastTranscribeRequest response: $response")
                    // Cleared before handling the response so that a later cancel does not target
                    // a request that has already finished.
                    runningTask = ""
                    onStage(
                        response.requestId,
                        1,
                        "upload audio end, response: $response"
                    )
                    if (response.code == CODE_SUCCESS) {
                        val end = System.currentTimeMillis()
                        val time = end - start
                        // Stores the task under the file path so later calls can skip the upload;
                        // a null fileId is stored as "". Example: started at 1000 ms, answered at
                        // 4500 ms, so 3500 is emitted and 4500 is cached as endTime.
                        cacheTask(filePath, response.taskId, response.fileId ?: "", end)
                        it.onNext(Pair(time, response))
                        it.onComplete()
                    } else {
                        it.onError(
                            RequestException(
                                response.requestId,
                                RequestStage.UPLOAD_FILE,
                                response.code,
                                response.message
                            )
                        )
                    }
                }
            }
        )
        onStage(
            runningTask,
            0,
            "upload audio start"
        )
    }

    /**
     * Each subscription makes one fetch. Retries resubscribe, which resets start, so the emitted
     * time covers only the last attempt and not the whole polling period.
     */
    fun fetchTranscribeResult(
        taskId: String,
        requestOrigin: String,
        filePath: String,
        onStage: (requestId: String, stage: Int, msg: String) -> Unit
    ) = Observable.create<Pair<Long, TransResResponse>> { emitter ->
        val start = System.currentTimeMillis()
        // Reached only for code 200. RESULT completes the step. PROCESS is retried. NOT_FOUND
        // drops the stored task for a full restart. Any other status drops it too and fails with
        // code 7, which no predicate retries.
        val onFetchResponse: (response: TransResResponse) -> Unit = {
            when (it.status) {
                TranscribeStatusType.RESULT -> {
                    val end = System.currentTimeMillis()
                    val time = end - start
                    emitter.onNext(Pair(time, it))
                    emitter.onComplete()
                }
                TranscribeStatusType.PROCESS -> {
                    emitter.onError(StatusProcessing(it.requestId, RequestStage.FETCH_TRANSCRIBE_RESULT))
                }
                TranscribeStatusType.NOT_FOUND -> {
                    removeTask(filePath)
                    emitter.onError(StatusNotFound(it.requestId, RequestStage.FETCH_TRANSCRIBE_RESULT))
                }
                else -> {
                    removeTask(filePath)
                    emitter.onError(
                        RequestException(
                            it.requestId,
                            RequestStage.FETCH_TRANSCRIBE_RESULT,
                            7,
                            "error status: ${it.status}"
                        )
                    )
                }
            }
        }
        runningTask = request.fetchTranscribeResult(
            taskId,
            requestOrigin,
            object : TransResultCallback {
                override fun onResponse(response: TransResResponse) {
                    SmartLog.i(TAG, "fetchTranscribeResult response: $response")
                    runningTask = ""

                    onStage(
                        response.requestId,
                        3,
                        "fetch result end, response: $response"
                    )
                    // The response code is checked before the status. Codes other than 200 and 414
                    // leave the stored task in place, so a later call for the same file can still
                    // reuse its taskId.
                    when (response.code) {
                        CODE_SUCCESS -> {
                            onFetchResponse(response)
                        }
                        CODE_414 -> {
                            removeTask(filePath)
                            emitter.onError(
                                Error414(
                                    response.requestId,
                                    RequestStage.FETCH_TRANSCRIBE_RESULT,
                                    response.message
                                )
                            )
                        }
                        else -> {
                            emitter.onError(
                                RequestException(
                                    response.requestId,
                                    RequestStage.FETCH_TRANSCRIBE_RESULT,
                                    response.code,
                                    response.message
                                )
                            )
                        }
                    }
                }
            }
        )
        onStage(
            runningTask,
            2,
            "fetch result start, taskId: $taskId"
        )
    }

    /**
     * Works like fetchTranscribeResult with POLISH as the final status and POLISHING as the
     * retried one. There is no NOT_FOUND branch, so a missing task falls into the code 7 error and
     * gets no full restart.
     */
    fun fetchPolishResult(
        taskId: String,
        requestOrigin: String,
        filePath: String,
        onStage: (requestId: String, stage: Int, msg: String) -> Unit
    ) = Observable.create<Pair<Long, TransResResponse>> { emitter ->
        val start = System.currentTimeMillis()
        val onFetchResponse: (response: TransResResponse) -> Unit = {
            when (it.status) {
                TranscribeStatusType.POLISH -> {
                    val end = System.currentTimeMillis()
                    val time = end - start
                    emitter.onNext(Pair(time, it))
                    emitter.onComplete()
                }
                TranscribeStatusType.POLISHING -> {
                    emitter.onError(StatusPolishing(it.requestId, RequestStage.FETCH_POLISH_RESULT))
                }
                else -> {
                    removeTask(filePath)
                    emitter.onError(
                        RequestException(
                            it.requestId,
                            RequestStage.FETCH_POLISH_RESULT,
                            7,
                            "error status: ${it.status}"
                        )
                    )
                }
            }
        }
        runningTask = request.fetchPolishResult(
            taskId,
            requestOrigin,
            object : TransResultCallback {
                override fun onResponse(response: TransResResponse) {
                    SmartLog.i(TAG, "fetchPolishResult response: $response")
                    runningTask = ""

                    onStage(
                        response.requestId,
                        5,
                        "fetch polish result end, response: $response"
                    )
                    when (response.code) {
                        CODE_SUCCESS -> {
                            onFetchResponse(response)
                        }
                        CODE_414 -> {
                            removeTask(filePath)
                            emitter.onError(
                                Error414(
                                    response.requestId,
                                    RequestStage.FETCH_POLISH_RESULT,
                                    response.message
                                )
                            )
                        }
                        else -> {
                            emitter.onError(
                                RequestException(
                                    response.requestId,
                                    RequestStage.FETCH_POLISH_RESULT,
                                    response.code,
                                    response.message
                                )
                            )
                        }
                    }
                }
            }
        )
        onStage(
            runningTask,
            4,
            "fetch polish result start, taskId: $taskId"
        )
    }


    /**
     * Passes this class's TAG into the shared retryWithDelay extension, which keeps the call sites
     * above short.
     */
    fun <T : Any> Observable<T>.retryWithDelay(times: Int, delay: Long, predicate: Predicate<Throwable>): Observable<T> {
        return retryWithDelay(TAG, times, delay, predicate)
    }

    /**
     * An empty id does nothing. Otherwise it first cancels the request in flight through the
     * manager, whichever call started it, and then disposes and removes the chain stored for id.
     * From the terminal handlers, runningTask has usually already been cleared by the response
     * callback.
     */
    fun cancel(id: String) {
        if (id.isEmpty()) {
            return
        }
        if (runningTask.isNotEmpty()) {
            manager.cancel(runningTask)
        }
        disposables[id]?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            disposables.remove(id)
        }
    }

    /**
     * Runs action on the main looper after interval milliseconds.
     */
    fun delayRetry(interval: Long, action: () -> Unit) {
        val h = Handler(ctx.mainLooper)
        h.postDelayed({
            action()
        }, interval)
    }

    /**
     * Serialises the task to JSON under the file path, replacing any earlier entry for that path.
     */
    fun cacheTask(filePath: String, taskId: String, fileId: String, endTime: Long) {
        val json = gson.toJson(UploadTask(taskId, fileId, endTime))
        getPref().edit {
            putString(filePath, json)
        }
    }

    fun removeTask(filePath: String) {
        getPref().edit {
            remove(filePath)
        }
    }

    /**
     * All stored tasks share this one private preferences file, with one key per file path.
     */
    fun getPref(): SharedPreferences {
        return ctx.getSharedPreferences("pref_ai_capability", Context.MODE_PRIVATE)
    }

    /**
     * A missing or empty entry gives null. JSON that fails to parse is logged and also gives null,
     * and the stored entry is left as it is.
     */
    fun getTask(filePath: String): UploadTask? {
        return getPref().getString(filePath, "").takeUnless { it.isNullOrEmpty() }?.let {
            try {
                gson.fromJson(it, UploadTask::class.java)
            } catch (e: Throwable) {
                SmartLog.e(
                    TAG,
                    "getTask, filePath: $filePath, e: $e"
                )
                null
            }
        }
    }

    /**
     * Shape of the stored JSON; endTime is the wall-clock time in milliseconds when the upload
     * response arrived.
     */
    data class UploadTask(
        val taskId: String,
        val fileId: String,
        val endTime: Long
    )

    /**
     * Stage values carried by RequestException and passed to onFail; UNKNOWN is used for non-typed
     * errors.
     */
    object RequestStage {
        const val UPLOAD_FILE = 0

        const val FETCH_TRANSCRIBE_RESULT = 1

        const val FETCH_POLISH_RESULT = 2

        const val UNKNOWN = -1
    }

    /**
     * Base error for every step. code holds either the server code or the fixed codes of the
     * subclasses below, and msg is also the Throwable message.
     */
    open class RequestException(val requestId: String, val requestStage: Int, val code: Int, val msg: String?) :
        Throwable(msg)

    /**
     * Status markers use code 0; the retry predicates tell them apart by type, not by code.
     */
    class StatusProcessing(requestId: String, requestStage: Int) :
        RequestException(requestId, requestStage, 0, "processing")

    class StatusPolishing(requestId: String, requestStage: Int) :
        RequestException(requestId, requestStage, 0, "polishing")

    class StatusNotFound(requestId: String, requestStage: Int) : RequestException(requestId, requestStage, 0, "not found")

    /**
     * Uses code 414, the same value as CODE_414.
     */
    class Error414(requestId: String, requestStage: Int, msg: String) : RequestException(requestId, requestStage, 414, msg)

    /**
     * Uses code 4, the same code that handleException maps from, so mapping one again yields an
     * equivalent error.
     */
    class UnknownHostError(requestId: String, requestStage: Int, msg: String) : RequestException(requestId, requestStage, 4, msg)
}
