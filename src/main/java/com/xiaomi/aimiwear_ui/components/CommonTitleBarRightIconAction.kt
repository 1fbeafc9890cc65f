/*
 * Wraps a click callback as a no-argument function that forwards each call to it.
 */
package com.xiaomi.aimiwear_ui.components

internal class CommonTitleBarRightIconAction(private val rightIcOnClick: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        rightIcOnClick.invoke()
    }
}
