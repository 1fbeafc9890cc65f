/*
 * A callback with no arguments or result, invoked through onRemove.
 */
package com.xiaomi.fitness.component

interface OnRemoveCallback {
    fun onRemove()
}
