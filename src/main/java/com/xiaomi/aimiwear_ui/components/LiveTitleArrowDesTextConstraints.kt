/*
 * Constraint block for a text element that spans from the parent's start, inset by dp_28, to the
 * given vertical anchor, with dp_18 above and below.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.theme.dp_18
import com.xiaomi.aimiwear_ui.theme.dp_28

internal class LiveTitleArrowDesTextConstraints(private val guidelineFromEnd: ConstraintLayoutBaseScope.VerticalAnchor) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(scope.parent.start, margin = dp_28)
            top.linkTo(scope.parent.top, margin = dp_18)
            end.linkTo(guidelineFromEnd)
            // With equal top and bottom margins on the parent, the text is centered vertically
            // between the dp_18 insets.
            bottom.linkTo(scope.parent.bottom, margin = dp_18)
            // The width is stretched between the start inset and the anchor.
            width = Dimension.fillToConstraints
        }
    }
}
