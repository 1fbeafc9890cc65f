/*
 * Second callback object; calling its invoke has no effect at all.
 */
package com.xiaomi.aimiwear_ui.components

object CommonTitleBarEmptyAction2: () -> Unit {
    override fun invoke() {
    }
}
