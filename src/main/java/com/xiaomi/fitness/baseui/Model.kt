package com.xiaomi.fitness.baseui

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The data side of a screen: runs a block against the service of the given class.
 */
interface Model {

    suspend fun <T> request(
        t: Class<T>,
        dispatcher: CoroutineDispatcher,
        block: suspend CoroutineScope.(T) -> Unit,
    )
}
