/*
 * Defines a marker annotation for test-related code, with optional description and feature text.
 */
package com.xiaomi.ai.wear.spec.common

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 用于测试相关
 */
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.CLASS,
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE
)
/**
 * SOURCE retention means the compiler drops the annotation, so neither bytecode nor reflection can
 * see it.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ForTest(
    val description: String = "",
    val feature: String = ""
)
