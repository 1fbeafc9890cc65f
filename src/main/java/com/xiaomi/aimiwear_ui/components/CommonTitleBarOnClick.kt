/*
 * Function object that forwards each invoke to the wrapped onClick callback.
 */
package com.xiaomi.aimiwear_ui.components

class CommonTitleBarOnClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
