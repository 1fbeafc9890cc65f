/*
 * Connects a view model to a Reducer: events arrive through sendEvent or the mEvent channel, the
 * subclass's reduce handles them and publishes results with setState or sendEffect, and views
 * observe mState and mEffect. State changes only when reduce calls setState.
 */
package com.xiaomi.aimiwear_ui.mvi

import androidx.lifecycle.viewModelScope
import com.xiaomi.aimiwear_ui.chat.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

abstract class BaseMVIViewModel<S : UiState, F : UiEffect, E : UiEvent> : BaseViewModel() {
    private val reducer: Reducer<S, F, E> = object : Reducer<S, F, E>(initUiState()) {
        override fun reduce(oldState: S, event: E) {
            this@BaseMVIViewModel.reduce(oldState, event)
        }
    }
    val mEvent = Channel<E>(Channel.UNLIMITED)
    val mEffect: SharedFlow<F> get() = reducer.effect
    val mState: StateFlow<S> get() = reducer.state
    fun sendEvent(event: E) {
        reducer.sendEvent(event)
    }

    fun sendEffect(effect: F) = viewModelScope.launch { reducer.sendEffect(effect) }

    fun setState(newState: S) {
        reducer.setState(newState)
    }

    abstract fun initUiState(): S
    abstract fun reduce(oldState: S, event: E)

    init {
        viewModelScope.launch {
            // The unlimited channel never makes senders suspend. Each queued event is passed to
            // sendEvent in arrival order on the view model scope.
            mEvent.consumeAsFlow().collect { event ->
                sendEvent(event)
            }
        }
    }
}
