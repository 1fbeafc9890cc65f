package collector

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each published value to the subscriber's action; the empty start value (null) is skipped.
 */
class ActionCollector<T>(private val action: (T) -> Unit) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value != null) action(value)
    }
}
