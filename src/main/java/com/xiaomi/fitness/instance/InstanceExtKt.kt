/*
 * Gives the single instance of a Kotlin object class, or null for an ordinary class.
 */
package com.xiaomi.fitness.instance

import app.marker.InstanceMarker
import kotlin.reflect.KClass

inline fun <reified T : InstanceMarker> KClass<T>.getInstance(): T? {
    return this.objectInstance
}
