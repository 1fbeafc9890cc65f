package com.xiaomi.ai.wear.spec.common

/**
 * A sealed class to represent the result of an operation, which can be either a success (wrapping data) or an error (wrapping an exception).
 *
 * It explicitly defines two possible outcomes: [Success] and [Error], so a successful null value
 * and an error condition are always distinguishable. A Java consumer can check
 * `if (result instanceof InnerExecutionResult.Success) { ... } else if (result instanceof InnerExecutionResult.Error) { ... }`.
 *
 * @param T The type of the data in case of a successful operation.
 */
sealed class InnerExecutionResult<out T> {
    /**
     * Error extends InnerExecutionResult<Nothing>, so thanks to the out variance one Error
     * instance fits any InnerExecutionResult<T>.
     */
    data class Error(val exception: Throwable) : InnerExecutionResult<Nothing>()
    data class Success<T>(val data: T) : InnerExecutionResult<T>()

    /**
     * Because the class is sealed, exactly one of isSuccess and isError is true for any instance.
     */
    val isSuccess: Boolean
        get() = this is Success

    val isError: Boolean
        get() = this is Error

    /**
     * An Error is returned unchanged and transform is never called; an exception thrown by
     * transform propagates rather than becoming an Error.
     */
    fun <R> map(transform: (T) -> R): InnerExecutionResult<R> {
        return when (this) {
            is Error -> this
            is Success -> Success(transform(data))
        }
    }

    /**
     * This returns the same instance, so onSuccess and onError can be chained; at most one of the
     * two actions runs.
     */
    fun onSuccess(action: (T) -> Unit): InnerExecutionResult<T> {
        if (this is Success) action(data)
        return this
    }

    fun onError(action: (Throwable) -> Unit): InnerExecutionResult<T> {
        if (this is Error) action(exception)
        return this
    }
}
