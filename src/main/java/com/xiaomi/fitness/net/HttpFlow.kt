/*
 * Wraps one suspend call on a service object so a caller can chain error and map and then start it
 * with success. success runs the request in the scope and passes any non-null result through the
 * app's configured result handler, reached through a Hilt entry point. The converted value then
 * goes to the success block. Any throwable is turned into an ApiException by the configured error
 * handler and passed to the error callback. That callback must be set before success to receive
 * failures, and map copies it into the new flow it builds.
 */
package com.xiaomi.fitness.net

import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.net.extensions.HttpPoint
import com.xiaomi.fitness.net.response.ApiException
import com.xiaomi.fitness.net.scope.NetCoroutineScope
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HttpFlow<T, B> {
    private val scope: CoroutineScope
    private val service: T
    private var start: (suspend CoroutineScope.() -> Unit)? = null
    private var error: ((ApiException) -> Unit)? = null
    private val request: suspend (T) -> B?
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        catch(throwable)
    }

    constructor(
        scope: CoroutineScope = NetCoroutineScope(),
        service: T,
        request: suspend T.() -> B?
    ) {
        this.scope = scope
        this.service = service
        this.request = request
    }

    internal fun catch(throwable: Throwable) {
        // With no error callback, the safe call skips its argument, so handleException is not
        // evaluated and nothing is logged.
        error?.invoke(handleException(throwable))
    }

    internal suspend fun <R> handleResponse(): R {
        // A null result throws ApiException.EMPTY, which reaches catch like any other failure; R
        // is inferred from the success block's parameter.
        val result = request.invoke(service) ?: throw ApiException.EMPTY
        val httpConfig = EntryPointAccessors.fromApplication(application, HttpPoint::class.java).httpConfig
        return httpConfig.httpResultHandler.handleResponse(result)
    }

    private fun handleException(throwable: Throwable): ApiException {
        Logger.e("HttpFlow:Cannot get Response because throw $throwable", throwable)
        val httpConfig = EntryPointAccessors.fromApplication(application, HttpPoint::class.java).httpConfig
        return httpConfig.httpResultHandler.handleError(throwable)
    }

    fun cancel(cause: CancellationException? = null) {
        // Fails with IllegalStateException if the scope has no Job; cancelling it stops every
        // coroutine in the scope, including flows built by map.
        val job = checkNotNull(scope.coroutineContext[Job]) { "Scope cannot be cancelled because it does not have a job: $this" }
        job.cancel(cause)
    }

    fun error(block: (ApiException) -> Unit): HttpFlow<T, B> {
        this.error = block
        return this
    }

    /**
     * The new flow runs only block, not this flow's request, over the same scope and service, so
     * cancel on either flow cancels both.
     */
    fun <R> map(block: suspend T.() -> R?): HttpFlow<T, R> {
        val flow = HttpFlow(scope, service, block)
        flow.start = start
        flow.error = error
        return flow
    }

    fun <R> success(block: (R) -> Unit = {}){
        // The branch is chosen by the runtime type of the scope passed to the constructor.
        when (scope) {
            is NetCoroutineScope -> {
                scope.preview {
                    start
                }.catch {
                    this@HttpFlow.catch(it)
                }.launch {
                    block.invoke(handleResponse())
                }
            }
            else -> {
                scope.launch(scope.coroutineContext + exceptionHandler) {
                    block.invoke(handleResponse())
                }
            }
        }
    }
}
