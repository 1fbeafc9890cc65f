/*
 * A runtime-retained annotation for functions and property accessors that gives an optional name
 * and any number of event names.
 */
package com.xiaomi.fitness.component

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.RUNTIME)
annotation class ComponentPort(
    val name: String = "",
    vararg val onEvents: String
)
