/*
 * Constraint block for an element placed before the given arrow reference and aligned with it
 * vertically. It fills the gap from the vertical anchor plus dp_5 to the arrow's start minus dp_8.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.theme.dp_5
import com.xiaomi.aimiwear_ui.theme.dp_8

internal class LiveTitleDoubleArrowDesIconConstraints(
    private val guidelineFromEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    private val icArrow: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(guidelineFromEnd, margin = dp_5)
            top.linkTo(icArrow.top)
            bottom.linkTo(icArrow.bottom)
            end.linkTo(icArrow.start, margin = dp_8)
            // The width comes only from the two horizontal links, so the element shrinks or grows
            // as the anchor or the arrow moves.
            width = Dimension.fillToConstraints
        }
    }
}
