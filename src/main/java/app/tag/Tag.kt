package app.tag

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import javax.inject.Qualifier

/**
 * Runtime retention lets reflection find this annotation on annotated elements at run time.
 */
@Qualifier
// the specified class has RUNTIME retention
@Retention(AnnotationRetention.RUNTIME)
annotation class Tag
