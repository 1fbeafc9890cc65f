/*
 * An Exception subclass for component errors, built from a message, a cause, or both.
 */
package com.xiaomi.fitness.component

class ComponentException : Exception {

    constructor(message: String?) : super(message) {}

    constructor(message: String?, cause: Throwable?) : super(message, cause) {}

    constructor(cause: Throwable?) : super(cause) {}
}
