/*
 * Constrains an element to lie between a point 5dp past a vertical guideline and the arrow's
 * start, sharing the arrow's top and bottom so it lines up vertically with it.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.theme.dp_5

internal class TitleArrowDesArrowConstraints(
    val guidelineFromEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    val icArrow: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(anchor = guidelineFromEnd, margin = dp_5)
            top.linkTo(anchor = icArrow.top)
            bottom.linkTo(anchor = icArrow.bottom)
            // 右侧为箭头短点
            end.linkTo(anchor = icArrow.start)
            // Fills the gap between guideline plus 5dp and the arrow's start, so its width is set
            // by those two anchors rather than by its content.
            width = Dimension.fillToConstraints
        }
    }

}
