package com.xiaomi.fitness.net.url

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 添加到API上， path需要注意，是全路径的path，如果为空就是host的
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class BaseUrl(val host: String, val path: String = "")
