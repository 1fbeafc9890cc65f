/*
 * Integer codes for ApiException; 600 to 608 lie outside the 100 to 599 HTTP status range, so they
 * cannot collide with a server status, while most others equal standard HTTP status values.
 */
package com.xiaomi.fitness.net.response

/**
 * 异常错误码
 * 
 */
object ErrorCode {
    const val UNKNOWN_ERROR = 600
    const val JSON_PARSE_ERROR = 601
    const val HTTP_UNKNOWN_HOST = 602
    const val HTTP_CONNECT_ERROR = 603
    const val HTTP_CONNECT_TIMEOUT = 604
    const val HTTP_RESULT_ERROR = 605
    const val HTTP_RESULT_NULL = 606
    const val HTTP_NET_NOT_AVAILABLE = 607
    const val HTTPS_CERTIFICATE_ERROR = 608
    const val HTTP_REQUEST_TIME_OUT = 408
    const val HTTP_HOST_NOT_EXIST = 404
    const val HTTP_SERVICE_REJECTED = 403
    const val HTTP_REQUEST_REDIRECTED = 307
    const val HTTP_SERVICE_ERROR = 500
    const val HTTP_SERVICE_UNAVAILABLE = 503

    const val TOKEN_INVALID = 401
    /**
     * Not an HTTP status value; it falls outside 100 to 599.
     */
    const val NO_TOKEN = 40001
}
