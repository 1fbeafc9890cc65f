/*
 * Gives a second square frame the same placement as StreamCardViewFrameFirst: linked to the
 * parent's start, top and bottom, and sized dp_42 by dp_42 whatever its content.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

import com.xiaomi.aimiwear_ui.theme.dp_42

internal object StreamCardViewFrameSecond : (ConstrainScope) -> Unit {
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
