/*
 * Constraint block for a title that spans from the parent's start, inset by dp_28, to the given
 * vertical anchor, with a dp_21 top offset. Its bottom link depends on whether a description
 * string is present.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.theme.dp_21
import com.xiaomi.aimiwear_ui.theme.dp_28

internal class LiveTitleDoubleArrowDesTextConstraints(
    private val guidelineFromEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    private val description: String?
) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(scope.parent.start, margin = dp_28)
            top.linkTo(scope.parent.top, margin = dp_21)
            end.linkTo(guidelineFromEnd)
            // Without a description the title is also anchored to the bottom of the parent.
            if (description == null) {
                // Together with the top link, this centers the title vertically between equal
                // dp_21 insets. When a description is given, the bottom stays free and the title
                // sits at the top.
                bottom.linkTo(scope.parent.bottom, margin = dp_21)
            }
            // The width fills the space between the dp_28 start inset and the anchor.
            width = Dimension.fillToConstraints
        }
    }
}
