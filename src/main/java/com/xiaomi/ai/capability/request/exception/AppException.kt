package com.xiaomi.ai.capability.request.exception

/**
 * A request failure with its ExceptionType or server code.
 */
open class AppException(val code: Int, override val message: String?) : Exception(message)
