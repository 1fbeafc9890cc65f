/*
 * Pins an element to the parent's top, bottom and end while leaving its start free, so it sits at
 * the trailing edge, centred vertically.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.constraintlayout.compose.ConstrainScope

internal object StreamCardViewFill : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
