package com.xiaomi.fitness.net.scope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Scope of one network request: an optional [preview] block runs first (for example to show
 * cached data), then the request block given to [launch]; failures of either go to [catch].
 */
open class NetCoroutineScope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : AndroidScope(dispatcher) {

    private var previewBlock: (suspend CoroutineScope.() -> Unit)? = null

    fun preview(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        previewBlock = block
        return this
    }

    override fun launch(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        super.launch {
            previewBlock?.invoke(this)
            block()
        }
        return this
    }

    override fun catch(block: AndroidScope.(Throwable) -> Unit): NetCoroutineScope {
        super.catch(block)
        return this
    }
}
