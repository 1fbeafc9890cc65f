/*
 * Holds two replaceable callbacks, each taking one string and defaulting to a no-op.
 */
package com.xiaomi.fitness.common.extensions

class PermissionBuilder {

    var granted: (String) -> Unit = {}
    var denied: (String) -> Unit = {}

    fun granted(callback: (String) -> Unit) {
        granted = callback
    }

    fun denied(callback: (String) -> Unit) {
        denied = callback
    }
}
