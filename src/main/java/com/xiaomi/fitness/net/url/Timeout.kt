package com.xiaomi.fitness.net.url

import java.util.concurrent.TimeUnit

/**
 * Timeouts for one API interface, in [timeUnit]; a value of zero or less keeps the shared client's
 * setting.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Timeout(
    val connect: Long = 0,
    val read: Long = 0,
    val write: Long = 0,
    val timeUnit: TimeUnit = TimeUnit.SECONDS
)
