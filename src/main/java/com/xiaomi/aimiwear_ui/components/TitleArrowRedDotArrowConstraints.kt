/*
 * Constrains an element from 5dp after textTitle's end to either the arrow or the parent's end,
 * centered vertically, with a gap that depends on needArrow and showDot.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.theme.dp_20
import com.xiaomi.aimiwear_ui.theme.dp_4
import com.xiaomi.aimiwear_ui.theme.dp_5
import com.xiaomi.aimiwear_ui.theme.dp_8

internal class TitleArrowRedDotArrowConstraints(
    val textTitle: ConstrainedLayoutReference,
    val needArrow: Boolean,
    val icArrow: ConstrainedLayoutReference,
    val showDot: Boolean
) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(anchor = textTitle.end, margin = dp_5)
            top.linkTo(anchor = parent.top)
            bottom.linkTo(anchor = parent.bottom)
            // With needArrow and showDot the gap before the arrow is 8dp; with needArrow only,
            // 4dp; without needArrow showDot is ignored and the gap to the parent's end is 20dp.
            if (needArrow) {
                // 需要靠着右箭头
                end.linkTo(anchor = icArrow.start, margin = if (showDot) dp_8 else dp_4)
            } else {
                end.linkTo(anchor = parent.end, margin = dp_20)
            }

            // Width fills whatever span those start and end anchors leave.
            width = Dimension.fillToConstraints
        }
    }

}
