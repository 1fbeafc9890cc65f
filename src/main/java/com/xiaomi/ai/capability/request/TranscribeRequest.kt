/*
 * Runs a two-step fast transcription of a local audio file: the file is first uploaded through
 * FDSUploader, and the returned URL is then passed as the file id to
 * IRequest.fastTranscribeRequestV2. fastTranscribeRequest chains uploadFile and
 * fastTranscribeRequestV2 into one Rx pipeline and retries each step on host-lookup failures. It
 * answers through the TransRequestCallback on the main thread, with either the server response or
 * a built error response. Each pipeline's Disposable is kept in disposables under its file path,
 * so cancel can stop it.
 */
package com.xiaomi.ai.capability.request

import io.reactivex.rxjava3.schedulers.Schedulers
import com.xiaomi.ai.capability.log.SmartLog
import com.xiaomi.ai.capability.request.exception.AppException
import com.xiaomi.ai.capability.request.exception.ExceptionHandler
import com.xiaomi.ai.capability.request.exception.ExceptionType
import com.xiaomi.ai.capability.request.ext.retryWithDelay as retryWithDelayExt
import com.xiaomi.ai.capability.request.fds.CommitFileChunkResponse
import com.xiaomi.ai.capability.request.fds.FDSUploadCallback
import com.xiaomi.ai.capability.request.fds.FDSUploader
import com.xiaomi.ai.capability.request.model.TransReqResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.net.UnknownHostException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class TranscribeRequest(
    private val request: IRequest,
    private val fdsUpload: FDSUploader
) : ITranscribeRequest {

    companion object {
        private const val TAG = "TranscribeRequest-[AC]"

        private const val CODE_SUCCESS = 200
    }

    /**
     * Marks errors from the upload step, so parse can tell them apart from transcription errors
     * and attach a linkNode value.
     */
    class UploadException(val appException: AppException) : Throwable()

    /**
     * Holds running pipelines keyed by file path. A later request for the same path replaces the
     * entry, and a pipeline only removes the entry that still holds its own Disposable.
     */
    private val disposables = HashMap<String, Disposable>()

    /**
     * Returns an empty string at once; the real result arrives later through callback.
     */
    override fun fastTranscribeRequest(
        userId: Long,
        asrLangList: List<String>,
        requestOrigin: String,
        isEnableSpeakerRecognition: Boolean,
        filePath: String,
        audioDuration: Long,
        isEnablePolish: Boolean,
        callback: TransRequestCallback
    ): String {
        SmartLog.i(
            TAG,
            "fastTranscribeRequest, asrLangList: $asrLangList, requestOrigin: $requestOrigin, isEnableSpeakerRecognition: $isEnableSpeakerRecognition, filePath: $filePath"
        )
        /**
         * Builds the error response with empty strings in the first three fields. For example, (4,
         * null, 0) from parse gives code 4, message "Unknown error", the file path and retry 0.
         */
        val setError: (Int, String?, Int) -> TransReqResponse = { code, message, retry ->
            TransReqResponse("", "", "", code, message ?: "Unknown error", filePath, retry)
        }

        /**
         * Declared before assignment so the subscribe lambdas can compare the map entry with this
         * very pipeline.
         */
        lateinit var disposable: Disposable
        disposable =
            Observable.just(Unit)
                .subscribeOn(Schedulers.io())
                .flatMap(Function<Unit, ObservableSource<out String>> {
                    // The predicate retries only errors that ExceptionHandler maps to
                    // ExceptionType.UNKNOWN_HOST. Any error that remains is wrapped in
                    // UploadException, so parse knows it came from the upload.
                    uploadFile(userId, filePath)
                        .retryWithDelay(3, 3000) { (ExceptionHandler.handleException(it) as AppException).code == ExceptionType.UNKNOWN_HOST }
                        .onErrorResumeNext(Function { e ->
                            Observable.error(
                                UploadException(
                                    ExceptionHandler.handleException(
                                        e
                                    ) as AppException
                                )
                            )
                        })
                        .doOnNext {
                            SmartLog.i(
                                TAG,
                                "uploadFile cost: ${it.first}ms, fileId: ${it.second}"
                            )
                        }
                        .map {
                            // The uploaded file's httpUrl becomes the file id for the
                            // transcription call.
                            it.second
                        }
                })
                .flatMap(Function<String, ObservableSource<out TransReqResponse>> {
                    // Only a raw UnknownHostException is retried here, and other errors reach the
                    // error handler unwrapped. The callback given to request only has onResponse,
                    // so errors here come from exceptions thrown inside the create block, which
                    // Observable.create turns into onError.
                    fastTranscribeRequestV2(asrLangList, requestOrigin, isEnableSpeakerRecognition, filePath, audioDuration, it)
                        .retryWithDelay(3, 3000) { it is UnknownHostException }
                        .map { it.second }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    SmartLog.i(TAG, "fastTranscribeRequest, result: $it")
                    callback.onResponse(it)
                    // The identity check stops a finished pipeline from disposing a newer one
                    // registered under the same file path.
                    if (disposables[filePath] === disposable) cancel(filePath)
                }, {
                    SmartLog.e(TAG, "fastTranscribeRequest error: $it")
                    // retry is 0 or 1 for upload failures and -1 for all other errors; errors that
                    // are not AppException get code 0.
                    val (code, message, retry) = it.parse()
                    callback.onResponse(setError(code, message, retry))
                    if (disposables[filePath] === disposable) cancel(filePath)
                })
        disposables[filePath] = disposable
        return ""
    }

    fun uploadFile(userId: Long, filePath: String): Observable<Pair<Long, String>> {
        // Cold source: each retry resubscribes, which restarts the upload and resets srt, so cost
        // covers only the last attempt.
        return Observable.create<Pair<Long, String>> { emitter ->
            val srt = System.currentTimeMillis()
            fdsUpload.uploadFile(userId, filePath, object : FDSUploadCallback {
                override fun onUploadSuccess(fdsUploadResult: CommitFileChunkResponse) {
                    SmartLog.i(TAG, "uploadFile result: $fdsUploadResult")
                    val cost = System.currentTimeMillis() - srt
                    emitter.onNext(Pair(cost, fdsUploadResult.httpUrl))
                    emitter.onComplete()
                }

                override fun onUploadFailed(throwable: Throwable) {
                    SmartLog.e(TAG, "uploadFile failed: $throwable")
                    emitter.onError(throwable)
                }
            })
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun fastTranscribeRequestV2(
        asrLangList: List<String>,
        requestOrigin: String,
        isEnableSpeakerRecognition: Boolean,
        filePath: String,
        audioDuration: Long,
        fileId: String
    ): Observable<Pair<Long, TransReqResponse>> {
        // Times one request round trip, and every answer delivered through onResponse is emitted
        // as a value, whatever its code.
        return Observable.create<Pair<Long, TransReqResponse>> { emitter ->
            val srt = System.currentTimeMillis()
            request.fastTranscribeRequestV2(
                asrLangList,
                requestOrigin,
                isEnableSpeakerRecognition,
                fileId,
                audioDuration,
                object : TransRequestCallback {
                    override fun onResponse(response: TransReqResponse) {
                        SmartLog.i(TAG, "fastTranscribeRequestV2 result: $response")
                        val cost = System.currentTimeMillis() - srt
                        // Stamps the local file path and a retry hint (linkNode) of 2 onto the server
                        // response, since the path is not passed to the server call.
                        emitter.onNext(Pair(cost, response.copy(filePath = filePath, linkNode = 2)))
                        emitter.onComplete()
                    }
                })
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun cancel(id: String) {
        // Empty ids are ignored, and ids with no entry fall through the null check.
        if (id.isEmpty()) return
        disposables[id]?.apply {
            // Disposing stops the pipeline, so its TransRequestCallback gets no further response.
            if (!isDisposed) dispose()
            disposables.remove(id)
        }
    }

    /**
     * Binds the shared retryWithDelay extension to this class's log tag.
     */
    fun <T : Any> Observable<T>.retryWithDelay(
        times: Int,
        delay: Long,
        predicate: Predicate<Throwable>
    ): Observable<T> {
        return this.retryWithDelayExt(TAG, times, delay, predicate)
    }

    /**
     * Upload error codes 2, 4 and 8 give 0, and every other code gives 1; the result becomes the
     * retry field of the error response.
     */
    fun UploadException.linkNode(): Int {
        return when (appException.code) {
            2, 4, 8 -> 0
            else -> 1
        }
    }

    /**
     * Turns a pipeline error into (code, message, retry) for setError; for example, an
     * UploadException holding code 8 gives (8, its message, 0).
     */
    fun Throwable.parse(): Triple<Int, String?, Int> {
        return when (this) {
            is UploadException -> {
                Triple(
                    appException.code,
                    appException.message,
                    linkNode()
                )
            }

            is AppException -> Triple(code, message, -1)
            else -> Triple(0, message, -1)
        }
    }

}
