/*
 * Wraps a request outcome as loading, success or error, with nullable data, code, message and
 * cause. The companion factories fill the fields for each state, and callers branch on the three
 * predicates.
 */
package com.xiaomi.aimiwear.sdk.aivs.net.retrofit

import androidx.annotation.Keep

@Keep
data class DataResult<T>(
    val state: State,
    val data: T?,
    var code: Int?,
    var message: String?,
    val e: Throwable? = null
) {
    fun isLoading(): Boolean = state == State.LOADING

    fun isSuccess(): Boolean = state == State.SUCCESS

    fun isError(): Boolean = state == State.ERROR

    enum class State {
        SUCCESS, ERROR, LOADING
    }

    companion object {
        /**
         * A success never carries a message or cause, and its code stays null unless one is
         * passed.
         */
        fun <T> success(data: T?, code: Int? = null) = DataResult(State.SUCCESS, data, code, null, null)

        fun <T> error(message: String?, data: T? = null, code: Int? = null, e: Throwable? = null) =
            DataResult(State.ERROR, data, code, message, e)

        fun <T> loading(): DataResult<T> = DataResult(State.LOADING, null, null, null, null)
    }
}
