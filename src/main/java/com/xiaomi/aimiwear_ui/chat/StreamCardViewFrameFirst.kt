/*
 * Places a square frame at the parent's start, centred vertically, with width and height both
 * fixed to dp_42. Its constraints are the same as StreamCardViewFrameSecond's, so the two frames
 * occupy the same spot.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

import com.xiaomi.aimiwear_ui.theme.dp_42

internal object StreamCardViewFrameFirst : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            dp_42.let {
                width = Dimension.value(it)
                height = Dimension.value(it)
            }
        }
    }
}
