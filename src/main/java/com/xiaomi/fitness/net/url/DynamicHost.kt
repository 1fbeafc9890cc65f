/*
 * Runtime annotation carrying a url string, allowed on classes and functions.
 */
package com.xiaomi.fitness.net.url

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class DynamicHost(val url: String)
