/*
 * Constraint block for a title placed dp_13 below the given back icon reference, with its start
 * dp_20 and its end dp_28 from the parent edges.
 */
package com.xiaomi.aimiwear_ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.xiaomi.aimiwear_ui.theme.dp_13
import com.xiaomi.aimiwear_ui.theme.dp_20
import com.xiaomi.aimiwear_ui.theme.dp_28

class CommonTitleBarTitleConstraint(
    private val backIcon: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            anchor = backIcon.bottom,
            margin = dp_13
        )
        constrainAs.start.linkTo(
            anchor = constrainAs.parent.start,
            margin = dp_20
        )
        constrainAs.end.linkTo(
            anchor = constrainAs.parent.end,
            margin = dp_28
        )
        // fillToConstraints makes the width the space between the start and end links, so a long
        // title stays inside those margins instead of using its own measured width.
        constrainAs.width = Dimension.fillToConstraints
    }
}
