/*
 * Host and path pair that ApiHolder caches per service class.
 */
package com.xiaomi.fitness.net.url

abstract class BaseUrlData {
    abstract val host: String
    abstract val path: String
}
