/*
 * Callback contract for being told when a window gains or loses focus.
 */
package com.xiaomi.fitness.baseui.view

interface OnWindowFocusChanged {
    fun onWindowFocusChanged(hasFocus: Boolean)
}
