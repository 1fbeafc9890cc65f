package com.xiaomi.fitness.common.repository

/**
 * Hands out the service objects (for example the HTTP APIs) that models call.
 */
interface Repository {
    fun <T> getService(serviceClass: Class<T>): T
}
