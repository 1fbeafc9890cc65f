package app.tag

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import app.meta.AnnotationMarker

/**
 * Runtime retention lets reflection find this annotation on annotated elements at run time.
 */
@AnnotationMarker
// the specified class has RUNTIME retention
@Retention(AnnotationRetention.RUNTIME)
annotation class Tag
