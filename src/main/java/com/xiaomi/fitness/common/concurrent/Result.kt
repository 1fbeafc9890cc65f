package com.xiaomi.fitness.common.concurrent

/**
 * The outcome of a Flows chain: on success a code and the last step's value.
 */
class Result<T> private constructor(val isSuccess: Boolean, val code: Int, val data: T?) {

    override fun toString(): String = "Result(success=$isSuccess, code=$code, data=$data)"

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> success(code: Int, data: Any?): Result<T> = Result(true, code, data as T?)

        @JvmStatic
        fun <T> failure(): Result<T> = Result(false, -1, null)
    }
}
