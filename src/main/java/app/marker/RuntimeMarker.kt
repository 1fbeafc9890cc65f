/*
 * A javax.inject qualifier kept at runtime, used to tell apart injected bindings of one type.
 */
package app.marker

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMarker
