/*
 * Wraps an operation's outcome in one of three states, with an optional payload, code, message,
 * throwable and time difference. The companion factories fill the fields for each state, and the
 * is-properties test the state.
 */
package com.xiaomi.aimiwear.sdk.aivs.imporvement

import androidx.annotation.Keep

@Keep
data class DataResult<T>(
    val state: State,
    val data: T?,
    var code: Int?,
    var message: String?,
    val e: Throwable? = null,
    val timeDiff: Long = 0 ) {

    enum class State {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        /**
         * Loading carries no data, code, message or error, and its time difference is zero.
         */
        fun <T> loading(): DataResult<T> = DataResult(
            State.LOADING,
            null,
            null,
            null,
            null,
            0
        )

        fun <T> success(data: T?, code: Int? = null): DataResult<T> = DataResult(
            State.SUCCESS,
            data,
            code,
            null,
            null,
            0
        )

        /**
         * Only this factory sets message, throwable and timeDiff. Data and code stay optional.
         */
        fun <T> error(
            message: String?,
            data: T? = null,
            code:Int? = null,
            e: Throwable? = null,
            timeDiff: Long = 0): DataResult<T> = DataResult(
            State.ERROR,
            data,
            code,
            message,
            e,
            timeDiff
        )

    }

    val isLoading: Boolean
        get() = state == State.LOADING

    val isSuccess: Boolean
        get() = state == State.SUCCESS

    val isError: Boolean
        get() = state == State.ERROR
}
