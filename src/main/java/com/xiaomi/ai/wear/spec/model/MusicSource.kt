/*
 * Groups integer music source codes under an annotation that marks Int parameters and types.
 */
package com.xiaomi.ai.wear.spec.model

/**
 * SOURCE retention drops the annotation after compilation, so nothing enforces these values at
 * runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class MusicSource {
    companion object {
        const val DEFAULT = 1
        const val QQ = 2
        const val NET_EASE = 3
        const val FM = 4
    }
}
