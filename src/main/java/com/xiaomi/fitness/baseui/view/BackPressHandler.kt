/*
 * A fragment returns true from onBackPressed to consume the back press.
 */
package com.xiaomi.fitness.baseui.view

fun interface BackPressHandler {
    fun onBackPressed(): Boolean
}
