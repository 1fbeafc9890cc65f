/*
 * Constrains an element from 5dp past a vertical guideline to either the arrow's start or the
 * parent's end, centered vertically and filling that span.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.theme.dp_20
import com.xiaomi.aimiwear_ui.theme.dp_5

internal class TitleArrowIconConstraints(
    val guidelineFromEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    val needArrow: Boolean,
    val icArrow: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(anchor = guidelineFromEnd, margin = dp_5)
            top.linkTo(anchor = parent.top)
            bottom.linkTo(anchor = parent.bottom)
            // icArrow is always passed in but is only used as an anchor when needArrow is true.
            if (needArrow) {
                // 需要靠着右箭头
                end.linkTo(anchor = icArrow.start)
            } else {
                // Without an arrow the element stops 20dp short of the parent's end instead.
                end.linkTo(anchor = parent.end, margin = dp_20)
            }

            width = Dimension.fillToConstraints
        }
    }

}
