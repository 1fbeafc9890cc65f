package com.xiaomi.fitness.net.scope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch as launchJob

/**
 * A coroutine scope of its own (by default on the main thread): [launch] starts work in it,
 * [catch] receives what that work throws, and [close] cancels it, so a ViewModel can hold it as a
 * closeable tag.
 */
open class AndroidScope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope, Closeable {

    protected var onCatch: (AndroidScope.(Throwable) -> Unit)? = null

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> handleError(throwable) }

    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob() + exceptionHandler

    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        launchJob { block() }
        return this
    }

    open fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope {
        onCatch = block
        return this
    }

    protected open fun handleError(e: Throwable) {
        onCatch?.invoke(this, e) ?: e.printStackTrace()
    }

    override fun close() {
        cancel()
    }
}
