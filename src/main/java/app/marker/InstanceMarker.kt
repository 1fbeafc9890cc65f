package app.marker

/**
 * Implemented by the Kotlin objects that KClass.getInstance() (com.xiaomi.fitness.instance) hands out.
 */
interface InstanceMarker
