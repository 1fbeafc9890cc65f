/*
 * Places an element below textTitle by marginDp, aligned to textTitle's start and stretching to a
 * vertical guideline, with its bottom held 16dp above the parent's bottom.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.theme.dp_16

internal class TitleArrowDesTitleConstraints(
    val textTitle: ConstrainedLayoutReference,
    val marginDp: Dp,
    val guidelineFromEnd: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(anchor = textTitle.start)
            top.linkTo(anchor = textTitle.bottom, margin = marginDp)
            end.linkTo(anchor = guidelineFromEnd)
            // This link completes the vertical chain parent top, title, this element, parent
            // bottom, so the two texts together decide the parent's height.
            bottom.linkTo(anchor = parent.bottom, margin = dp_16)

            width = Dimension.fillToConstraints
        }
    }

}
