/*
 * IOException carrying an integer error code, so it can travel through OkHttp's IO paths; equality
 * and hashing use only code and message.
 */
package com.xiaomi.fitness.net.response

import java.io.IOException

/**
 * 自定义ApiException
 *
 */
class ApiException(
    message: String?,
    val errorCode: Int,
    cause: Throwable?
) : IOException(message, cause) {

    companion object {
        /**
         * Shared instances; since equals ignores cause, any exception with the same code and
         * message compares equal to these.
         */
        val UNKNOWN = ApiException("未知异常", ErrorCode.UNKNOWN_ERROR)
        val EMPTY = ApiException("数据为空", ErrorCode.HTTP_RESULT_NULL)
    }

    constructor(message: String?, errorCode: Int = 0) : this(message, errorCode, null)

    constructor(errorCode: Int) : this(null, errorCode, null)

    constructor(cause: Throwable?) : this(null, 0, cause)

    override fun equals(other: Any?): Boolean {
        return other is ApiException && errorCode == other.errorCode && message == other.message
    }

    override fun hashCode(): Int {
        // Combines exactly the fields equals compares, so equal exceptions hash alike; a null
        // message counts as 0.
        return (message?.hashCode() ?: 0) * 31 + errorCode
    }

    override fun toString(): String {
        return "ApiException={errorCode=$errorCode, message=$message, cause=$cause}@${hashCode()}"
    }

}
