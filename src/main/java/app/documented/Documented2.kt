/*
 * Defines a marker annotation for classes, constructors and functions that is kept in compiled
 * class files but is not readable through reflection.
 */
package app.documented

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Makes this annotation appear in the generated API documentation of every element that carries
 * it.
 */
@MustBeDocumented
// the specified class has BINARY retention
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CONSTRUCTOR, AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class Documented2
