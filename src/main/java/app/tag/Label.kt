package app.tag

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import app.meta.AnnotationMarker

/**
 * Runtime retention keeps this annotation visible to reflection after compilation.
 */
@AnnotationMarker
// the specified class has RUNTIME retention
@Retention(AnnotationRetention.RUNTIME)
annotation class Label
