/*
 * Holds two replaceable callbacks, both no-ops by default: one with no argument, one taking a list
 * of strings.
 */
package com.xiaomi.fitness.common.extensions

class MultiplePermissionsBuilder {

    var allGranted: () -> Unit = {}
    var denied: (List<String>) -> Unit = {}

    fun allGranted(callback: () -> Unit) {
        allGranted = callback
    }

    fun denied(callback: (List<String>) -> Unit) {
        denied = callback
    }
}
