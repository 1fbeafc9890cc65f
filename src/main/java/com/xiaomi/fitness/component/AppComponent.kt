package com.xiaomi.fitness.component

/**
 * Marks a class whose [ComponentTask] methods form one component; [namespace] is the key under
 * which its delegate is registered and its tasks find it.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class AppComponent(val namespace: String)
