/*
 * Holds UI state in a StateFlow and one-off effects in a SharedFlow. sendEvent passes the current
 * state and the event to reduce, which decides what to set or emit.
 */
package com.xiaomi.aimiwear_ui.mvi

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

abstract class Reducer<S : UiState, F : UiEffect, E : UiEvent>(initialVal: S) {

    abstract fun reduce(oldState: S, event: E)

    private val _state = MutableStateFlow<S>(initialVal)


    /**
     * replay = 1 hands the latest effect to each new subscriber, so a view that subscribes again
     * sees it again.
     */
    private val _effectFlow = MutableSharedFlow<F>(
        replay = 1,
        extraBufferCapacity = 0
    )

    /**
     * 提供只读版本的副作用流，用于订阅
     */
    val effect: SharedFlow<F> by lazy { _effectFlow.asSharedFlow() }

    val state: StateFlow<S> get() = _state

    suspend fun sendEffect(effect: F) = _effectFlow.emit(effect)
    fun sendEvent(event: E) = reduce(_state.value, event)

    @Synchronized
    fun setState(newState: S) {
        _state.tryEmit(newState)
    }
}
