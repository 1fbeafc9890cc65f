/*
 * Pairs a transaction ID with a request ID, both required non-null strings.
 */
package com.mi.earphone.superaivs.data

import androidx.annotation.Keep

@Keep
data class SuperAivsRequestInfo(
    /**
     * 事务ID
     */
    val transactionId: String,

    /**
     * 请求ID
     */
    val requestId: String
)
