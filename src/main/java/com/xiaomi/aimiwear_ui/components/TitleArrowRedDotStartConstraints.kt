/*
 * Constrains an element from the parent's start with the given margin and keeps it 17.5dp from
 * both the parent's top and bottom.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.theme.dp_17_5

internal class TitleArrowRedDotStartConstraints(val marginStart: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(anchor = parent.start, margin = marginStart)
            // When the parent wraps its content, the two 17.5dp margins make it 35dp taller than
            // this element.
            top.linkTo(anchor = parent.top, margin = dp_17_5)
            bottom.linkTo(anchor = parent.bottom, margin = dp_17_5)

            width = Dimension.fillToConstraints
        }
    }

}
