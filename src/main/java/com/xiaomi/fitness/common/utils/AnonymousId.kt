package com.xiaomi.fitness.common.utils

import java.security.MessageDigest

/**
 * One-way id for analytics: the hex SHA-256 of the user id, or null when there is no user id.
 */
fun String?.toAnonymousId(): String? {
    if (isNullOrEmpty()) return null
    return MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }
}
