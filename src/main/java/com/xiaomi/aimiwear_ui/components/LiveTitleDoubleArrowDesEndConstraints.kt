package com.xiaomi.aimiwear_ui.components

import androidx.constraintlayout.compose.ConstrainScope
import com.xiaomi.aimiwear_ui.theme.dp_28

/**
 * Arrow is centred vertically, 28dp from the parent end.
 */
internal class LiveTitleDoubleArrowDesEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.run {
            top.linkTo(p1.parent.top)
            bottom.linkTo(p1.parent.bottom)
            end.linkTo(p1.parent.end, margin = dp_28)
        }
    }
}
