/*
 * Turns a two-step polishing exchange into one cancelable call. llmPolish submits the text and
 * yields a task id, and fetchPolishResult then asks for that task until its status is POLISH. Both
 * callback-based IRequest calls are wrapped in Observables, chained on the io scheduler with
 * delayed retries, and delivered to a PolishCallback on the Android main thread. The disposables
 * map and the runningTask id are the state that cancel uses to stop both the subscription and the
 * in-flight request.
 */
package com.xiaomi.ai.capability.request

import com.xiaomi.ai.capability.log.SmartLog
import com.xiaomi.ai.capability.request.exception.AppException
import com.xiaomi.ai.capability.request.ext.retryWithDelay
import com.xiaomi.ai.capability.request.model.LlmPolishResponse
import com.xiaomi.ai.capability.request.model.TransResResponse
import com.xiaomi.ai.capability.request.model.TranscribeStatusType
import com.xiaomi.ai.capability.utils.DeviceUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.disposables.Disposable

import io.reactivex.rxjava3.functions.Predicate

class PolishRequest(private val request: IRequest, private val manager: IManager) :
    IPolishRequest {
    /**
     * Keyed by the request id made in polishRequest; an entry lives from subscription until
     * success, failure or cancel.
     */
    private val disposables = HashMap<String, Disposable>()
    /**
     * Id returned by the latest IRequest call, reset to empty when its callback fires; one field
     * serves every request, so it only tracks the most recent call.
     */
    private var runningTask = ""

    /**
     * Forwards to the four-argument helper with TAG, so call sites here don't pass it.
     */
    fun <T : Any> Observable<T>.retryWithDelay(times: Int, delay: Long, predicate: Predicate<Throwable>): Observable<T> =
        retryWithDelay(TAG, times, delay, predicate)

    fun fetchPolishResult(taskId: String, requestOrigin: String): Observable<TransResResponse> {
        // Each subscription runs this lambda again and sends a fresh request, so a resubscribing
        // retry fetches anew.
        return Observable.create { emitter ->
            val onFetchResponse = fun(result: TransResResponse) {
                // Reached only on a 200 response: POLISH is the finished state, POLISHING becomes
                // StatusPolishing so the polling predicate retries, and any other status fails
                // with code 7.
                when (result.status) {
                    TranscribeStatusType.POLISH -> {
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                    TranscribeStatusType.POLISHING -> emitter.onError(StatusPolishing())
                    else -> emitter.onError(
                        AppException(
                            7,
                            "error status: ${result.status}"
                        )
                    )
                }
            }
            runningTask = request.fetchPolishResult(taskId, requestOrigin, object : TransResultCallback {
                override fun onResponse(result: TransResResponse) {
                    SmartLog.i(TAG, "fetchPolishResult response: $result")
                    runningTask = ""
                    when (result.code) {
                        CODE_SUCCESS -> onFetchResponse(result)
                        // Code 414 matches neither the network check nor StatusPolishing, so this
                        // error ends the chain without retry.
                        CODE_414 -> emitter.onError(Error414(result.message))
                        else -> emitter.onError(AppException(result.code, result.message))
                    }
                }
            })
        }
    }

    fun llmPolish(channel: String, data: String): Observable<String> {
        return Observable.create { emitter ->
            val startTime = System.currentTimeMillis()
            runningTask = request.llmPolish(channel, data, object : LlmPolishCallback {
                override fun onResponse(result: LlmPolishResponse) {
                    val span = System.currentTimeMillis() - startTime
                    SmartLog.i(TAG, "llmPolish result: $result, span: $span")
                    runningTask = ""
                    when (result.code) {
                        CODE_SUCCESS -> {
                            // Emits only the task id; the polished result is fetched afterwards by
                            // fetchPolishResult.
                            emitter.onNext(result.taskId)
                            emitter.onComplete()
                        }
                        else -> emitter.onError(AppException(result.code, result.message))
                    }
                }
            })
        }
    }

    fun cancel(id: String) {
        if (id.isEmpty()) return
        // runningTask is not keyed by id, so this cancels the most recent in-flight call.
        if (runningTask.isNotEmpty()) manager.cancel(runningTask)
        // Unknown or already finished ids have no entry and are skipped.
        disposables[id]?.let {
            if (!it.isDisposed) it.dispose()
            disposables.remove(id)
        }
    }

    // Error codes 2 and 4 are the network failures worth retrying.
    fun Throwable.isNetworkException(): Boolean =
        this is AppException && (code == 2 || code == 4)

    /**
     * Gives the code and message passed to onFail; a non-AppException gets code 0, and
     * StatusPolishing also yields 0 with "polishing".
     */
    fun Throwable.parse(): Pair<Int, String?> {
        return if (this is AppException) {
            code to message
        } else {
            0 to message
        }
    }

    override fun polishRequest(
        channel: String,
        data: String,
        maxRetries: Int,
        retryTimeInterval: Long,
        callback: PolishCallback
    ): Cancelable {
        SmartLog.i(TAG, "polishRequest, channel: $channel, maxRetries: $maxRetries, retryTimeInterval: $retryTimeInterval")
        // Fresh id per call, used as the key into disposables and captured by the returned handle.
        val requestId = DeviceUtil.generateRequestId()
        val disposable = Observable.just(Unit)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .flatMap {
                // Submission uses fixed values, 3 retries with 3000 ms delay, for network errors
                // only; the caller's maxRetries and retryTimeInterval apply to the polling step
                // below.
                llmPolish(channel, data).retryWithDelay(3, 3000L) { it.isNetworkException() }
            }
            .flatMap { taskId ->
                fetchPolishResult(taskId, channel).retryWithDelay(maxRetries, retryTimeInterval) {
                    // StatusPolishing means the task isn't done yet, so retrying here is what
                    // makes the fetch poll.
                    it is StatusPolishing || it.isNetworkException()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                SmartLog.i(TAG, "polishRequest, result: $result")
                callback.onSuccess(result)
                // Removing the entry means a later cancel for this id finds nothing to dispose.
                disposables.remove(requestId)
            }, {
                SmartLog.e(TAG, "polishRequest error: $it")
                it.parse().run {
                    callback.onFail(first, second)
                    disposables.remove(requestId)
                }
            })
        // Stored after subscribing; a result delivered before this line would remove the entry
        // before it exists and leave it in the map.
        disposables[requestId] = disposable
        return object : Cancelable {
            override fun cancel() {
                this@PolishRequest.cancel(requestId)
            }
        }
    }

    companion object {
        private const val TAG = "PolishRequest-[AC]"
        private const val CODE_SUCCESS = 200
        private const val CODE_414 = 414
    }

    class StatusPolishing : AppException(0, "polishing")

    class Error414(msg: String) : AppException(CODE_414, msg)
}
