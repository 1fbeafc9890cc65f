package app.marker

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import javax.inject.Qualifier

/**
 * Runtime retention keeps this annotation readable through reflection while the program runs.
 */
@Qualifier
// the specified class has RUNTIME retention
@Retention(AnnotationRetention.RUNTIME)
annotation class RepositoryQualifier
