/*
 * Constraint block for a text element whose start inset is supplied by the caller and whose end
 * stops at the given vertical anchor, with dp_17_5 above and below.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.theme.dp_17_5

internal class TitleArrowTextConstraints(
    private val marginStart: Dp,
    private val guidelineFromEnd: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(scope.parent.start, margin = marginStart)
            top.linkTo(scope.parent.top, margin = dp_17_5)
            end.linkTo(guidelineFromEnd)
            bottom.linkTo(scope.parent.bottom, margin = dp_17_5)
            // The width is the space between marginStart and the anchor, so a larger marginStart
            // narrows the text.
            width = Dimension.fillToConstraints
        }
    }
}
