/*
 * Pins a ConstraintLayout child to the parent's start at the given margin and to both top and
 * bottom at dp_17_5, which with the default bias centres it vertically.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import com.xiaomi.aimiwear_ui.theme.dp_17_5

class TitleSelectStartConstraint(
    private val marginStart: Dp,
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start, margin = marginStart)
        constrainScope.top.linkTo(constrainScope.parent.top, margin = dp_17_5)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, margin = dp_17_5)
    }
}
