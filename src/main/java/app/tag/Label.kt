package app.tag

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import javax.inject.Qualifier

/**
 * Runtime retention keeps this annotation visible to reflection after compilation.
 */
@Qualifier
// the specified class has RUNTIME retention
@Retention(AnnotationRetention.RUNTIME)
annotation class Label
