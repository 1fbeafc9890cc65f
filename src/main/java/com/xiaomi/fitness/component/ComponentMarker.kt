package com.xiaomi.fitness.component

/**
 * Marks the class next to which the component configurations (the Initializer) are collected.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ComponentMarker
