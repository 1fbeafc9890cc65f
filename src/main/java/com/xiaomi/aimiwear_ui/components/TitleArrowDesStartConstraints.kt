/*
 * Constrains an element from the parent's start with the given margin to a vertical guideline,
 * 16dp below the parent's top, filling that horizontal span.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.theme.dp_16

internal class TitleArrowDesStartConstraints(
    val marginStart: Dp,
    val guidelineFromEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    val description: String?
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(anchor = parent.start, margin = marginStart)
            top.linkTo(anchor = parent.top, margin = dp_16)
            end.linkTo(anchor = guidelineFromEnd)
            // With no description this element also sits 16dp above the parent's bottom and sets
            // the row height; otherwise the block in TitleArrowDesTitleConstraints, placed below
            // it, takes the bottom link.
            if (description == null) {
                bottom.linkTo(anchor = parent.bottom, margin = dp_16)
            }

            width = Dimension.fillToConstraints
        }
    }

}
