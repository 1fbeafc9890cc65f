package com.xiaomi.ai.wear.spec.network

/**
 * 密封类用于表示网络请求的结果
 * 泛型参数T表示成功时返回的数据类型
 */
sealed class AiNetworkResult<out T> {
    /**
     * 表示成功的结果
     * @param data 请求成功时返回的数据
     */
    data class Success<out T>(val data: T) : AiNetworkResult<T>()

    /**
     * 表示错误结果的密封类
     * 可以包含网络错误、服务端错误或未知错误
     */
    sealed class Error : AiNetworkResult<Nothing>() {
        /**
         * 网络错误
         * @param exception 导致网络错误的异常信息
         */
        data class NetworkError(val exception: Throwable) : Error()

        /**
         * 服务端错误
         * @param code 错误码
         * @param message 错误信息
         */
        data class ServerError(val code: Int, val message: String) : Error()

        /**
         * 未知错误
         * @param exception 未知错误的异常信息
         */
        data class UnknownError(val exception: Throwable) : Error()
    }

    /**
     * 检查结果是否为成功
     * @return 如果结果为成功则返回 true，否则返回 false
     */
    fun isSuccess(): Boolean = this is Success

    /**
     * 检查结果是否为错误
     * @return 如果结果为错误则返回 true，否则返回 false
     */
    fun isError(): Boolean = this is Error

    /**
     * 对成功结果执行指定操作
     * @param action 要执行的操作，参数为成功数据
     * @return 原AiNetworkResult对象，支持链式调用
     */
    fun onSuccess(action: (data: T) -> Unit): AiNetworkResult<T> {
        // The action runs only for Success, and an Error passes through untouched, so calls can
        // chain in either order.
        if (this is Success) {
            action(this.data)
        }
        return this
    }

    /**
     * 对错误结果执行指定操作
     * @param action 要执行的操作，参数为错误信息
     * @return 原AiNetworkResult对象，支持链式调用
     */
    fun onError(action: (error: Error) -> Unit): AiNetworkResult<T> {
        // Only Error values reach the action; a Success is returned as is without calling it.
        if (this is Error) {
            action(this)
        }
        return this
    }

    /**
     * 将结果映射为另一个类型
     * @param transform 转换函数，将成功数据转换为新类型
     * @return 新类型的AiNetworkResult对象
     */
    fun <R> map(transform: (data: T) -> R): AiNetworkResult<R> {
        // Error extends AiNetworkResult<Nothing>, so it is returned unchanged as any
        // AiNetworkResult<R> and transform never runs.
        return when (this) {
            is Success -> Success(transform(data))
            is Error -> this
        }
    }
}
